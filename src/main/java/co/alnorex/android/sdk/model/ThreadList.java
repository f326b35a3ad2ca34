/*
 * Serializable, growable list of ThreadListItem entries in insertion order, with an emptiness
 * check, iteration and indexed access.
 */
package co.alnorex.android.sdk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * スレッド一覧リストモデルクラス
 */
public class ThreadList implements Iterable<ThreadListItem>, Serializable {

    /** スレッド一覧リストアイテム */
    private ArrayList<ThreadListItem> mContents = new ArrayList<>();

    public void add(final ThreadListItem content) {
        mContents.add(content);
    }

    public boolean isEmpty() {
        return mContents.isEmpty();
    }

    @Override
    public Iterator<ThreadListItem> iterator() {
        return mContents.iterator();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside zero to size minus one.
     */
    public ThreadListItem get(int i) {
        return mContents.get(i);
    }

}
