package co.alnorex.android.sdk;

public class Constants {
    /**
     * Endpoint paths elsewhere are appended to this value, so it must keep its trailing slash.
     */
    public static final String BASE_URL = "https://feedback-api.example/v1/";
}
