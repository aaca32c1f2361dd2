/*
 * Opens a help page for a login problem from the mobile-index fragment. Each click first reports
 * the event and saves the currently entered phone number and country code. It then opens the
 * problem's URL with no extra parameters.
 */
package com.meituan.passport.login.fragment;

import android.text.TextUtils;
import android.view.View;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.pojo.CompassData;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportUtils;

import java.util.Collections;

public final class ProblemClickListener implements ClickAction {
    /**
     * May be null; onClick checks for null before reading its url.
     */
    public final CompassData.Problem problem;
    public final MobileIndexFragment fragment;

    public ProblemClickListener(MobileIndexFragment mobileIndexFragment, CompassData.Problem problem) {
        this.fragment = mobileIndexFragment;
        this.problem = problem;
    }

    @Override // com.meituan.passport.clickaction.ClickAction
    public final void onClick(View view) {
        MobileIndexFragment mobileIndexFragment = this.fragment;
        LoginUtils.reportModelClick(mobileIndexFragment.getActivity(), "b_group_f7bhdmcm_mc", "c_hvcwz3nv");
        mobileIndexFragment.savePhoneNumber(mobileIndexFragment.mobileInputView.getPhoneNumber(), mobileIndexFragment.mobileInputView.getCountryCode());
        CompassData.Problem problem = this.problem;
        // A null problem, or one with an empty url, falls back to a fixed problem page address set
        // in this method.
        if (problem != null && !TextUtils.isEmpty(problem.url)) {
            PassportUtils.openUrl(mobileIndexFragment.getContext(), problem.url, Collections.EMPTY_MAP);
        } else if (!TextUtils.isEmpty(null)) {
            PassportUtils.openUrl(mobileIndexFragment.getContext(), null, Collections.EMPTY_MAP);
        } else {
            PassportUtils.openUrl(mobileIndexFragment.getContext(), "https://passport.example/useraccount/problem", Collections.EMPTY_MAP);
        }
    }
}
