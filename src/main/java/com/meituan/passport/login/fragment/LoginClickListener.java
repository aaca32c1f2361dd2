/*
 * Reports click events from the dynamic account-login fragment under one page id, with a different
 * event id for each type. Type 0 reports first and then calls the fragment's switch handler. Type
 * 1 reports and also tracks a login page click, passing null as the second argument. Any other
 * type only reports.
 */
package com.meituan.passport.login.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.passport.utils.LoginUtils;

public final class LoginClickListener implements View.OnClickListener {
    public final int type;
    public final DynamicAccountLoginFragment fragment;

    public LoginClickListener(DynamicAccountLoginFragment dynamicAccountLoginFragment, int i) {
        this.type = i;
        this.fragment = dynamicAccountLoginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DynamicAccountLoginFragment dynamicAccountLoginFragment = this.fragment;
                // The getClass() result is unused; the call throws NullPointerException when the
                // fragment field is null, before any report is sent.
                dynamicAccountLoginFragment.getClass();
                LoginUtils.reportModelClick(dynamicAccountLoginFragment, "b_group_0jpxkqhl_mc", "c_ph4yzc83");
                dynamicAccountLoginFragment.onSwitchClicked();
                return;
            case 1:
                Fragment fragment2 = this.fragment;
                fragment2.getClass();
                LoginUtils.reportModelClick(fragment2, "b_group_z8kzlyr3_mc", "c_ph4yzc83");
                LoginUtils.trackLoginPageClick(fragment2.getActivity(), null);
                return;
            default:
                DynamicAccountLoginFragment dynamicAccountLoginFragment2 = this.fragment;
                dynamicAccountLoginFragment2.getClass();
                LoginUtils.reportModelClick(dynamicAccountLoginFragment2, "b_group_hmh0nkga_mc", "c_ph4yzc83");
                return;
        }
    }
}
