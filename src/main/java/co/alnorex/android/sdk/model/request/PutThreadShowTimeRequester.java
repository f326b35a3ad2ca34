/*
 * Tells the server that the user has viewed a thread by sending a PUT with an empty body to
 * appli_users/<user id>/threads/<thread id>/user_show_time. The caller gets no result; failures
 * are only logged. ThreadListParser marks a thread as read when this stored show time is later
 * than the thread's last comment time.
 */
package co.alnorex.android.sdk.model.request;

import android.util.Log;

import co.alnorex.android.sdk.lib.http.HttpClient;
import co.alnorex.android.sdk.lib.http.HttpService;
import co.alnorex.android.sdk.lib.http.Promise;
import co.alnorex.android.sdk.lib.http.Result;
import co.alnorex.android.sdk.model.AppliUser;

import java.util.Locale;

/**
 * ユーザーのコメント表示時間の更新リクエスター
 */
public class PutThreadShowTimeRequester {

    private static final String PATH_BASE = "appli_users/%s/threads/%s/user_show_time";

    public void request(AppliUser appliUser, String threadId) {
        // Fills in the user id first and the thread id second; both are strings, so the locale
        // does not change the output.
        String urlPath = String.format(Locale.JAPAN, PATH_BASE, appliUser.getId(), threadId);

        HttpService httpService = new HttpService("https://user.api.helpdesk.example/v1/");
        HttpClient client = httpService.createClient();
        Promise promise = client.put(urlPath);
        promise.setCallback(new Promise.Callback() {
            @Override
            public void onResult(Result result) {
                // A request that never completed is logged separately from a completed request
                // with a non-200 status.
                if (!result.isDoneRequest()) {
                    Log.d("helpdesksdk", "failed http request");
                    return;
                }
                // Only 200 counts as success; any other status is logged and dropped.
                if (result.getStatusCode() != 200) {
                    Log.d("helpdesksdk", "failed update show time");
                    return;
                }

                // 送信完了
            }
        });
    }
}
