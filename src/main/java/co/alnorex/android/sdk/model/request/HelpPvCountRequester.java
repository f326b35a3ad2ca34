/*
 * Records one view of a help entry by sending a PUT with an empty body to analytics/<api
 * key>/helps/<help id>/pv on a fixed base URL. The outcome is only logged: a transport failure or
 * any status other than 200 writes a debug line, and nothing is reported back to the caller.
 */
package co.alnorex.android.sdk.model.request;

import android.util.Log;

import co.alnorex.android.sdk.lib.http.HttpClient;
import co.alnorex.android.sdk.lib.http.HttpService;
import co.alnorex.android.sdk.lib.http.Promise;
import co.alnorex.android.sdk.lib.http.Result;
import co.alnorex.android.sdk.model.ApiKey;
import co.alnorex.android.sdk.model.Help;

/**
 * Helpを表示したことをサーバーに通知するリクエスター
 */
public class HelpPvCountRequester {

    public void request(ApiKey apiKey, Help help) {
        // Both values come from toString and getId and are placed into the path as they are,
        // without URL encoding.
        String urlPath = String.format("analytics/%s/helps/%s/pv", apiKey.toString(), help.getId());

        HttpService httpService = new HttpService("https://user.api.helpdesk.example/v1/");
        HttpClient client = httpService.createClient();
        Promise promise = client.put(urlPath);
        // Registered right after put returns; Promise still delivers the result if the request has
        // already finished.
        promise.setCallback(new Promise.Callback() {
            @Override
            public void onResult(Result result) {
                if (!result.isDoneRequest()) {
                    Log.d("helpdesksdk", "failed http request");
                    return;
                }
                // Only 200 counts as success, so 204 or any other 2xx status is logged as a
                // failure.
                if (result.getStatusCode() != 200) {
                    Log.d("helpdesksdk", "failed pv send");
                    return;
                }

                // pv送信完了
            }
        });
    }
}
