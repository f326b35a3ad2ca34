/*
 * Holds one comment's text, its creation timestamp string and its poster label, and orders
 * comments by that timestamp. The ordering compares strings, not parsed dates, so it follows time
 * only when every createdAt has the same fixed-width format.
 */
package co.alnorex.android.sdk.model;

/**
 * コメントのモデルクラス
 *
 * コメント内容を作成日時でソートするためにComparable実装
 */
public class Comment implements Comparable<Comment> {

    private String mContent;
    private String mCreatedAt;
    private String mPoster;

    public Comment(String content, String createdAt, String poster) {
        mContent = content;
        mCreatedAt = createdAt;
        mPoster = poster;
    }

    /**
     * ソート対象は作成日時
     *
     * @param another Comparable
     * @return 比較結果
     */
    @Override
    public int compareTo(Comment another) {
        // Lexicographic string comparison; a null mCreatedAt on either side throws
        // NullPointerException.
        return mCreatedAt.compareTo(another.mCreatedAt);
    }

    /**
     * このコメントがデベロッパーから投稿されたものかどうかを判断する
     *
     * @return デベロッパーからの投稿ならばtrue
     */
    public boolean isPostByDeveloper() {
        // Exact, case-sensitive match; any other poster value, including a different
        // capitalization, counts as the user's own post.
        return mPoster.equals("developer");
    }

    /**
     * このコメントがスマホユーザーからの投稿かどうかを判断する
     *
     * @return スマホユーザーからの投稿ならばtrue
     */
    public boolean isPostByMe() {
        return !isPostByDeveloper();
    }

    public String getContent() {
        return mContent;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }
}
