/*
 * Fetches one thread's comments with a GET to appli_users/<user id>/threads/<thread id>/comments
 * and passes a CommentList to the callback. A transport failure gives an empty list. Any completed
 * response, whatever its status, is parsed as a JSON object, so an error body or malformed JSON
 * gives null instead. The callback runs on the main thread through Promise and AsyncTask.
 */
package co.alnorex.android.sdk.model.request;

import co.alnorex.android.sdk.lib.http.HttpClient;
import co.alnorex.android.sdk.lib.http.HttpService;
import co.alnorex.android.sdk.lib.http.Promise;
import co.alnorex.android.sdk.lib.http.Result;
import co.alnorex.android.sdk.model.AppliUser;
import co.alnorex.android.sdk.model.CommentList;
import co.alnorex.android.sdk.model.parser.CommentListParser;

import java.util.Locale;

import org.json.JSONObject;

/**
 * コメントリストの取得通信クラス
 */
public class ThreadCommentListRequester {

    /**
     * Format arguments are the user id, then the thread id.
     */
    public static final String PATH_BASE = "appli_users/%s/threads/%s/comments";

    public void load(final AppliUser appliUser, String threadId, final Callback callback) {
        // リクエストを非同期に実行
        HttpService httpService = new HttpService("https://user.api.helpdesk.example/v1/");
        HttpClient client = httpService.createClient();
        Promise promise = client.get(String.format(Locale.JAPAN, PATH_BASE, appliUser.getId(), threadId));
        promise.setCallback(new Promise.Callback() {
            @Override
            public void onResult(Result result) {
                if (!result.isDoneRequest()) {
                    // An empty list rather than null, so the caller can iterate it directly in
                    // this case.
                    callback.onLoad(new CommentList());
                    return;
                }

                // The status is not checked; a 4xx or 5xx body that is not an object containing
                // comments produces a null list.
                JSONObject json = result.toJson();
                CommentList commentList = new CommentListParser().parse(json);
                // commentList may be null, as described above, but is otherwise sorted by
                // created_at.
                callback.onLoad(commentList);
            }
        });

    }

    public interface Callback {
        /** コメントリストの読み込み完了 */
        void onLoad(CommentList commentList);
    }
}
