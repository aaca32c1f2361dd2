/*
 * Wraps another click listener so each click is first reported as a button-click event for the
 * host's activity, using the stored category and label. The click is then forwarded to the wrapped
 * listener with the same view.
 */
package com.meituan.passport;

import android.view.View;

import com.meituan.passport.utils.PassportReporter;

public final class AnalyticsClickListener implements View.OnClickListener {
    public final LoginHost fragment;
    public final String eventCategory;
    public final String eventLabel;
    public final View.OnClickListener delegate;

    public AnalyticsClickListener(final LoginHost loginHost, final String eventCategory, final String eventLabel, final View.OnClickListener delegate) {
        this.fragment = loginHost;
        this.eventCategory = eventCategory;
        this.eventLabel = eventLabel;
        this.delegate = delegate;
    }
    
    public void onClick(final View view) {
        PassportReporter.getInstance().trackButtonClick(this.fragment.getActivity(), this.eventCategory, this.eventLabel);
        // Tracking runs before delegation, so the click is already reported even if the delegate
        // throws.
        this.delegate.onClick(view);
    }
}
