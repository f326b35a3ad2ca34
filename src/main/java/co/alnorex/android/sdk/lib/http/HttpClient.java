/*
 * Sends HTTP requests to paths appended to a fixed base URL and hands each outcome to a Promise.
 * get, put and post each create a Promise, start an AsyncTask through executeHttpRequestAsync and
 * return the Promise at once. The task runs executeHttpRequest on a background thread and
 * completes the Promise in onPostExecute, which AsyncTask runs on the main thread. Each outcome
 * becomes a Result: either a status code with the body text, or the IOException that stopped the
 * exchange.
 */
package co.alnorex.android.sdk.lib.http;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import co.alnorex.android.sdk.lib.ext.ExtInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * HTTPクライアント
 *
 * 各種HTTPメソッドにより、AsyncTaskを利用した非同期リクエスト可能
 */
public class HttpClient {

    /** ベースURL */
    private final String mBaseUrl;

    /**
     * @param baseUrl 接続先のベースURL
     */
    HttpClient(String baseUrl) {
        // The path is joined to this base by plain concatenation with no slash inserted, so a base
        // ending in v1/ plus apikeys/k/appli_user gives v1/apikeys/k/appli_user.
        mBaseUrl = baseUrl;
    }

    /**
     * GETリクエスト
     *
     * @param path パス
     *
     * @return Promise
     */
    public Promise get(String path) {
        Promise promise = new Promise();
        // The empty body has no effect, because executeHttpRequest writes a body only for methods
        // other than GET.
        executeHttpRequestAsync(promise, "GET", path, "");

        return promise;
    }

    /**
     * PUTリクエスト
     *
     * @param path パス
     *
     * @return Promise
     */
    public Promise put(String path) {
        Promise promise = new Promise();
        // PUT takes the non-GET branch, so this empty string is written as a zero-length request
        // body.
        executeHttpRequestAsync(promise, "PUT", path, "");

        return promise;
    }

    /**
     * POSTリクエスト
     *
     * @param path 接続先パス
     * @param requestBody リクエストボディ
     *
     * @return Promise
     */
    public Promise post(String path, String requestBody) {
        Promise promise = new Promise();
        executeHttpRequestAsync(promise, "POST", path, requestBody);

        return promise;
    }

    @VisibleForTesting
    void executeHttpRequestAsync(final Promise promise, final String method, final String path, final String requestBody) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                // Runs on the AsyncTask background thread; an IOException is turned into a Result
                // here rather than thrown.
                return executeHttpRequest(path, method, requestBody);
            }

            // onPostExecute runs on the main thread, so Promise callbacks run there too.
            @Override
            protected void onPostExecute(Result result) {
                // 完了
                promise.complete(result);
            }
        }.execute();
    }

    // 同一スレッドでのリクエスト実行（非同期処理ないため単体テスト向き）
    @NonNull
    @VisibleForTesting
    private Result executeHttpRequest(String path, String method, String requestBody) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {
            // A MalformedURLException from a bad base or path is an IOException, so it ends in the
            // catch below.
            URL url = new URL(mBaseUrl + path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method);

            // GET通信以外の場合リクエストパラメータを指定
            if (!method.equalsIgnoreCase("get")) {
                // Output must be enabled before getOutputStream. The body is encoded with the
                // platform default charset, and the stream is closed before the response is read.
                connection.setDoOutput(true);
                OutputStream os = connection.getOutputStream();
                os.write(requestBody.getBytes(Charset.defaultCharset()));
                os.flush();
                os.close();
            }

            connection.connect();

            // リクエストの結果を取得
            int code = connection.getResponseCode();
            // 4xx・5xxの本文はエラーストリームから読む（本文がなければnull）
            inputStream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // getErrorStream can return null when there is no body, which gives a null body;
            // toJson and toJsonArray then return null.
            String body = inputStream != null ? new ExtInputStream(inputStream).toString() : null;

            return new Result(code, body);
        } catch (IOException e) {
            e.printStackTrace();

            // Keeping the exception in the Result makes isDoneRequest() report false.
            return new Result(e);
        } finally {
            // Runs on both success and failure. The connection is released before the response
            // stream is closed, and an error while closing the stream is ignored.
            if (connection != null) {
                connection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
