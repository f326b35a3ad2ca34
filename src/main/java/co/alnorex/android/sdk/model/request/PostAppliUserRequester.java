/*
 * Registers an app user by POSTing its JSON to apikeys/<api key>/appli_user, and calls the
 * caller's Callback only when the server answers 201. When no ApiKey is stored, the method returns
 * without sending anything. Transport failures and other statuses end silently, so onSuccess is
 * the only signal the caller gets.
 */
package co.alnorex.android.sdk.model.request;

import android.content.Context;

import co.alnorex.android.sdk.lib.http.HttpClient;
import co.alnorex.android.sdk.lib.http.HttpService;
import co.alnorex.android.sdk.lib.http.Promise;
import co.alnorex.android.sdk.lib.http.Result;
import co.alnorex.android.sdk.model.ApiKey;
import co.alnorex.android.sdk.model.AppliUser;

/**
 * アプリユーザーを登録するサーバー通信
 */
public class PostAppliUserRequester {

    private static final String URL = "https://user.api.helpdesk.example/v1/apikeys/%s/appli_user";

    public void request(Context context, AppliUser appliUser, final Callback callback) {
        // apiKey
        ApiKey apiKey = ApiKey.load(context);
        // Returning here means the callback never fires, so AppliUser.save stores nothing.
        if (apiKey == null) {
            return;
        }

        // url
        String urlPath = "apikeys/" + apiKey.toString() + "/appli_user";

        // リクエスト
        HttpClient client = new HttpService("https://user.api.helpdesk.example/v1/").createClient();
        // The body is the user's toJson() text, which HttpClient encodes with the platform default
        // charset.
        Promise promise = client.post(urlPath, appliUser.toJson().toString());
        promise.setCallback(new Promise.Callback() {
            @Override
            public void onResult(Result result) {
                // 通信失敗
                if (!result.isDoneRequest()) {
                    return;
                }

                // 登録完了
                if (result.getStatusCode() == 201) {
                    // Only 201 triggers onSuccess, which runs on the main thread because the
                    // Promise is completed from onPostExecute.
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Has a success hook only; a caller cannot tell a failure apart from a request that has not
     * finished.
     */
    public interface Callback {
        void onSuccess();
    }
}
