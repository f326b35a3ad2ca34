/*
 * Holds the single outcome of one asynchronous request and delivers it to one callback, whether
 * that callback is registered before or after completion. complete stores the Result and notifies
 * any registered callback, and setCallback notifies at once when a Result is already stored.
 */
package co.alnorex.android.sdk.lib.http;

/**
 * 非同期処理の完了のCallbackを登録する
 *
 * プロミス、ウィズイベント的な
 */
public class Promise {

    /**
     * Becomes non-null once complete has run; setCallback checks it to detect a callback that was
     * registered late.
     */
    private Result mResult;

    /** 非同期リクエストの完了Callback */
    private Callback mCallback;

    /** 非同期処理を完了させる */
    public void complete(final Result result) {
        mResult = result;
        callback(result);
    }

    /**
     * リクエストの通信結果Callback登録
     *
     * 遅延してリッスン開始した際の対応
     *
     * @param callback リクエスト完了Callback
     */
    public void setCallback(final Callback callback) {
        mCallback = callback;

        // すでに受け取り済みのときは即座に通知
        if (mResult != null) {
            callback(mResult);
        }
    }

    // Callbackにリクエスト結果を通知
    private void callback(Result result) {
        if (mCallback != null) {
            mCallback.onResult(result);
        }
    }

    /**
     * 通信結果リッスン
     *
     * 通信失敗、成功いずれの場合にも呼ばれる
     */
    public interface Callback {
        void onResult(Result result);
    }
}
