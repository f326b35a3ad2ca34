/*
 * Holds help entries in order; both the constructor and toArrayList copy the list, so callers
 * cannot change the stored entries.
 */
package co.alnorex.android.sdk.model;

import java.util.ArrayList;
import java.util.Collection;

public class HelpList {
    private ArrayList<Help> mList;

    public HelpList(Collection<Help> collection) {
        mList = new ArrayList<>(collection);
    }

    public ArrayList<Help> toArrayList() {
        return new ArrayList<>(mList);
    }
}
