/*
 * Click listener that reports a button click for the login host's activity and then forwards the
 * click, with the same view, to the wrapped delegate. Kind 0 sends a module click whose map holds
 * the button name and the mapped status; any other kind passes the raw strings to
 * trackButtonClick.
 */
package com.meituan.passport;

import android.view.View;

import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;

import java.util.HashMap;

public final class TrackingDelegateClickListener implements View.OnClickListener {
    public final int kind;
    public final String buttonName;
    public final String status;
    public final View.OnClickListener delegate;
    public final LoginHost fragment;

    public TrackingDelegateClickListener(final LoginHost loginHost, final int kind, final String buttonName, final String status, final View.OnClickListener delegate) {
        this.kind = kind;
        this.fragment = loginHost;
        this.buttonName = buttonName;
        this.status = status;
        this.delegate = delegate;
    }
    
    public void onClick(final View view) {
        switch (this.kind) {
            default: {
                PassportReporter.getInstance().trackButtonClick(fragment.getActivity(), this.buttonName, this.status);
                // In both branches the report comes before delegation, so the event is already
                // recorded if the delegate throws.
                this.delegate.onClick(view);
                return;
            }
            case 0: {
                final HashMap params = new HashMap<>();
                params.put("button_name", this.buttonName);
                params.put("status", PassportReporter.getInstance().getStatus(this.status));
                LoginUtils.reportModelClickWithMap(fragment.getActivity(), "b_group_7gnpdp7h_mc", "c_edycunb", params);
                this.delegate.onClick(view);
                return;
            }
        }
    }
}
