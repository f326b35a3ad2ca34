/*
 * Immutable outcome of one HTTP exchange: either a status code with a body that may be null, or
 * the exception that ended the exchange. The two public constructors keep these two kinds
 * exclusive, and isDoneRequest tells them apart. The body can be parsed into org.json objects;
 * null comes back when there is no body or when it does not parse.
 */
package co.alnorex.android.sdk.lib.http;

import android.support.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP通信結果クラス
 */
public class Result {

    /**
     * Boxed so that it can be null, which it is only for exception results.
     */
    private final Integer mStatusCode;
    private final String mBody;
    private final Exception mException;

    public Result(final int httpStatus, final String body) {
        this(httpStatus, body, null);
    }

    public Result(final Exception exception) {
        this(null, null, exception);
    }

    private Result(final @Nullable Integer httpStatus, final @Nullable String body, final @Nullable Exception exception) {
        mStatusCode = httpStatus;
        mBody = body;
        mException = exception;
    }

    /**
     * HTTP通信が完結できたかどうか
     *
     * @return HTTP通信が完結できたときtrue
     */
    public boolean isDoneRequest() {
        // True for every status, including 4xx and 5xx; only a stored exception makes it false.
        return mException == null;
    }

    /**
     * HTTPレスポンスのステータスコードを取得
     */
    public int getStatusCode() {
        // Unboxes the stored status, so read it only after isDoneRequest() returns true, as the
        // requesters here do.
        return mStatusCode;
    }

    /**
     * HTTPエラー発生時の例外を取得
     */
    public Exception getException() {
        return mException;
    }

    /**
     * JSONObject型に変形する
     *
     * @return JSONObject型
     */
    public @Nullable JSONObject toJson() {
        // FIXME: 正しいJSONかの判断
        if (mBody == null) {
            return null;
        }

        try {
            // A body holding a JSON array or plain text throws here, and the method returns null.
            return new JSONObject(mBody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSONArray型に変形する
     *
     * @return JSONArray型
     */
    public @Nullable JSONArray toJsonArray() {
        // FIXME: 正しいJSONかの判断
        if (mBody == null) {
            return null;
        }

        try {
            // A body holding a JSON object throws here, and the method returns null.
            return new JSONArray(mBody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
