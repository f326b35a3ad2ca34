/*
 * Loads the user's thread list with a GET to appli_users/<user id>/threads and passes a ThreadList
 * to the callback. A transport failure gives an empty ThreadList. Any completed response, whatever
 * its status, is parsed as a JSON array; a body that is not an array, or that has a bad entry,
 * gives null. The callback runs on the main thread.
 */
package co.alnorex.android.sdk.model.request;

import co.alnorex.android.sdk.lib.http.HttpClient;
import co.alnorex.android.sdk.lib.http.HttpService;
import co.alnorex.android.sdk.lib.http.Promise;
import co.alnorex.android.sdk.lib.http.Result;
import co.alnorex.android.sdk.model.AppliUser;
import co.alnorex.android.sdk.model.ThreadList;
import co.alnorex.android.sdk.model.parser.ThreadListParser;

import java.util.Locale;

import org.json.JSONArray;

/**
 * スレッド一覧のリストを取得するリクエスター
 */
public class ThreadListRequester {

    /**
     * Takes one argument, the user id from AppliUser.getId().
     */
    public static final String PATH_BASE = "appli_users/%s/threads";

    public void load(final AppliUser appliUser, final Callback callback) {
        // リクエストを非同期に実行
        HttpService httpService = new HttpService("https://user.api.helpdesk.example/v1/");
        HttpClient client = httpService.createClient();
        Promise promise = client.get(String.format(Locale.JAPAN, PATH_BASE, appliUser.getId()));
        promise.setCallback(new Promise.Callback() {
            @Override
            public void onResult(Result result) {
                if (!result.isDoneRequest()) {
                    // An empty list rather than null, so isEmpty() lets the caller show an empty
                    // state.
                    callback.onLoad(new ThreadList());
                    return;
                }

                // An error body that is a JSON object fails to parse as an array, so toJsonArray
                // returns null and the parser returns null as well.
                JSONArray json = result.toJsonArray();
                ThreadList threadList = new ThreadListParser().parse(json);
                // threadList keeps the order of the server's array, or is null as described above.
                callback.onLoad(threadList);
            }
        });
    }

    public interface Callback {
        /**
         * スレッド一覧の読み込み完了
         *
         * @param threadList 表示エントリのリスト
         */
        void onLoad(ThreadList threadList);
    }
}
