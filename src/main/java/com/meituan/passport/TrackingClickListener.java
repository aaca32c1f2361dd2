/*
 * Click listener that records a button click for the login host's activity under a button name and
 * status. Kind 0 reports a module click whose map holds the button name and the status as mapped
 * by PassportReporter.getStatus; any other kind passes the raw strings to trackButtonClick.
 */
package com.meituan.passport;

import android.view.View;

import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;

import java.util.HashMap;

public final class TrackingClickListener implements View.OnClickListener {
    public final int kind;
    public final String buttonName;
    public final String status;
    public final LoginHost fragment;

    public TrackingClickListener(final LoginHost fragment, final int kind, final String buttonName, final String status) {
        this.kind = kind;
        this.fragment = fragment;
        this.buttonName = buttonName;
        this.status = status;
    }
    
    public void onClick(final View view) {
        switch (this.kind) {
            default: {
                PassportReporter.getInstance().trackButtonClick(this.fragment.getActivity(), this.buttonName, this.status);
                return;
            }
            case 0: {
                // A new map with exactly these two entries is built on every click.
                final HashMap params = new HashMap<>();
                params.put("button_name", this.buttonName);
                params.put("status", PassportReporter.getInstance().getStatus(this.status));
                LoginUtils.reportModelClickWithMap(this.fragment.getActivity(), "b_group_7gnpdp7h_mc", "c_edycunb", params);
                return;
            }
        }
    }
}
