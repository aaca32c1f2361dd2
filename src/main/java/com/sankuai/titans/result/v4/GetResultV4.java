package com.sankuai.titans.result.v4;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a;
import androidx.fragment.app.h0;

/**
 * The support-library form of GetResult: the action's headless fragment is added to the
 * FragmentActivity once, under the action's class name, and starts the activity whose result it
 * takes.
 */
public abstract class GetResultV4<F extends GetResultFragmentV4> {
    protected final FragmentActivity mActivity;

    public GetResultV4(FragmentActivity activity) {
        mActivity = activity;
    }

    public abstract F newFragment();

    @SuppressWarnings("unchecked")
    public F getFragment() {
        // The subclass's class name is the tag, so each kind of action has at most one fragment
        // per activity, and later calls find that same fragment.
        String tag = getClass().getName();
        h0 manager = mActivity.getSupportFragmentManager();
        F fragment = (F) manager.findFragmentByTag(tag);
        // A new fragment is made and committed only when none exists; otherwise the one found is
        // returned as it is.
        if (fragment == null) {
            fragment = newFragment();
            a transaction = new a(manager);
            transaction.d(0, fragment, tag, 1);
            transaction.i(true, true);
        }
        return fragment;
    }
}
