package co.alnorex.android.sdk;

public class Constants {
    /**
     * Endpoint paths elsewhere are appended to this value, so it must keep its trailing slash.
     * The system property co.alnorex.android.sdk.base_url replaces it, to point the SDK at another server.
     */
    public static final String BASE_URL = System.getProperty("co.alnorex.android.sdk.base_url", "https://feedback-api.example/v1/");
}
