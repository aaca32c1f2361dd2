package com.sankuai.titans.result.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Gets an activity result without the host activity's help: the action's own headless fragment
 * (newFragment), added to the activity once under the action's class name, starts the activity
 * and takes its result.
 */
public abstract class GetResult<F extends GetResultFragment> {
    protected final Activity mActivity;

    public GetResult(Activity activity) {
        mActivity = activity;
    }

    public abstract F newFragment();

    @SuppressWarnings("unchecked")
    public F getFragment() {
        // The subclass's class name is the tag, so each kind of action has at most one fragment
        // per activity.
        String tag = getClass().getName();
        FragmentManager manager = mActivity.getFragmentManager();
        F fragment = (F) manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = newFragment();
            // commitAllowingStateLoss lets this run after the state is saved, but the add may be
            // lost if the activity is later restored.
            manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
            // Runs the add now, so the fragment is attached before it is returned and used to
            // start an activity.
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
