/*
 * Ordered, mutable list of Comment objects that supports iteration and indexed access, plus
 * sorted(), which returns a copy ordered by creation time.
 */
package co.alnorex.android.sdk.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class CommentList implements Iterable<Comment> {

    private ArrayList<Comment> mComments = new ArrayList<>();

    public CommentList() {
        this(new ArrayList<Comment>());
    }

    /**
     * Keeps the given list itself, so later changes to that list show through this CommentList.
     */
    public CommentList(ArrayList<Comment> comments) {
        mComments = comments;
    }

    public void add(final Comment comment) {
        mComments.add(comment);
    }

    /** ソート済みのCommentListを取得する */
    public CommentList sorted() {
        // Sorts a copy so this list keeps its order. Collections.sort is stable, so comments with
        // equal timestamps keep their insertion order.
        ArrayList<Comment> copied = new ArrayList<Comment>(mComments);
        Collections.sort(copied);
        return new CommentList(copied);
    }

    @Override
    public Iterator<Comment> iterator() {
        return mComments.iterator();
    }

    public Comment get(int i) {
        return mComments.get(i);
    }
}
