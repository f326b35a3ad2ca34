package co.alnorex.android.sdk.model;

import java.io.Serializable;
import java.util.Date;

/**
 * スレッド一覧内アイテムモデルクラス
 */
public class ThreadListItem implements Serializable {

    /** コメント内容 */
    private String mComment;

    /** コメント時刻 */
    private Date mDate;

    /** スレッドID */
    private String mId;

    /** 既読フラグ */
    private boolean mIsAlreadyRead;

    /**
     * コンストラクタ
     *
     * @param id ID
     * @param comment コメント内容
     * @param date コメント時刻
     * @param isAlreadyRead 既読フラグ
     */
    public ThreadListItem(final String id, final String comment, final Date date, final boolean isAlreadyRead) {
        // The read flag is fixed here. The parser derives it by comparing the user's show time
        // with the last comment time.
        mId = id;
        mComment = comment;
        mDate = date;
        mIsAlreadyRead = isAlreadyRead;
    }

    public String getId() {
        return mId;
    }

    public String getContent() {
        return mComment;
    }

    /**
     * Time of the latest comment in the thread, parsed from comment_updatetime.
     */
    public Date getDate() {
        return mDate;
    }

    public boolean isAlreadyRead() {
        return mIsAlreadyRead;
    }
}
