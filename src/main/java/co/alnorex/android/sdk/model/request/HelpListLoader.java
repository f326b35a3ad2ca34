/*
 * Fetches the help list for one API key with a GET to the helps endpoint inside an AsyncTask, and
 * hands the parsed HelpList to a Callback on the main thread. A non-200 reply, a read or JSON
 * error after connecting, or a parse failure gives null, so callers check the result for null.
 */
package co.alnorex.android.sdk.model.request;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import co.alnorex.android.sdk.Constants;
import co.alnorex.android.sdk.model.ApiKey;
import co.alnorex.android.sdk.model.HelpList;
import co.alnorex.android.sdk.model.parser.HelpListJsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpListLoader {
    /**
     * %s takes the API key; for example, key abc gives BASE_URL + "apikeys/abc/helps".
     */
    public static final String URL = Constants.BASE_URL + "apikeys/%s/helps";
    private ApiKey mApiKey;

    public HelpListLoader(@NonNull ApiKey apiKey) {
        mApiKey = apiKey;
    }

    public void load(final Callback callback) {
        new AsyncTask<Void, Void, HelpList>() {
            @Nullable
            @WorkerThread
            @Override
            protected HelpList doInBackground(Void... params) {
                HttpURLConnection connection = null;
                try {
                    String urlString = String.format(URL, mApiKey.toString());
                    URL url = new URL(urlString);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    int code = connection.getResponseCode();
                    if (code != 200) {
                        return null;
                    }

                    // The body is decoded with the platform default charset, which is UTF-8 on
                    // Android.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), Charset.defaultCharset()));
                    StringBuilder total = new StringBuilder();
                    String line;
                    // readLine strips line breaks; the joined text still parses because JSON
                    // treats them as whitespace between tokens.
                    while ((line = reader.readLine()) != null) {
                        total.append(line);
                    }

                    JSONObject json = new JSONObject(total.toString());
                    return new HelpListJsonParser().parse(json);

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                } finally {
                    connection.disconnect();
                }
                return null;
            }

            @Override
            protected void onPostExecute(HelpList helpList) {
                // onPostExecute runs on the main thread, so the callback may touch views directly.
                callback.onLoad(helpList);
            }
        }.execute();
    }

    public interface Callback {
        void onLoad(HelpList helpList);
    }
}
