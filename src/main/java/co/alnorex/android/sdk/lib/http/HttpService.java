package co.alnorex.android.sdk.lib.http;

/**
 * HTTPのリクエストを行うサービス
 *
 * HTTPクライアントのファクトリとして機能する
 */
public class HttpService {

    /** ベースURL */
    private final String mBaseUrl;

    /**
     * 接続先のベースURLを指定してHttpServiceのインスタンスを取得
     *
     * @param baseUrl 接続先のベースURL
     */
    public HttpService(final String baseUrl) {
        mBaseUrl = baseUrl;

    }

    /**
     * HTTPクライアントの生成
     *
     * @return HTTPクライアント
     */
    public HttpClient createClient() {
        // Each call returns a new client bound to the same base URL; clients keep no other state.
        return new HttpClient(mBaseUrl);
    }
}
