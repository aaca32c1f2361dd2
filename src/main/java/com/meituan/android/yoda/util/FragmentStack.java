package com.meituan.android.yoda.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedList;

/**
 * The steps the verification page has shown, oldest first, and the transaction that leaves the
 * web page step ("YodaKNBFragment_web").
 */
public final class FragmentStack {
    /**
     * Shared by every page. LinkedList is not synchronized, so all uses must stay on one thread.
     */
    public static final LinkedList<CachedFragment> cachedFragments = new LinkedList<>();

    private FragmentStack() {
    }

    /** A transaction hiding (hide) the web step, or null when the page does not show one. */
    public static androidx.fragment.app.a buildWebTransaction(FragmentActivity activity, boolean hide) {
        // Found by tag, so the web step must have been added under exactly "YodaKNBFragment_web".
        Fragment web = activity.getSupportFragmentManager().E("YodaKNBFragment_web");
        if (web == null) {
            return null;
        }
        // Nothing is committed here. With hide false, the returned transaction holds no operation
        // yet.
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(activity.getSupportFragmentManager());
        if (hide) {
            transaction.k(web);
        }
        return transaction;
    }
}
