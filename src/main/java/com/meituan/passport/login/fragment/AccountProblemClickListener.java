/*
 * Opens a help page when an account-problem entry is clicked. It first hides the keyboard, reports
 * the click, and stores the phone number and country code currently typed into the fragment's
 * phone input. It then opens the problem's own URL, or a fixed default page when the problem is
 * null or its URL is empty.
 */
package com.meituan.passport.login.fragment;

import android.text.TextUtils;
import android.view.View;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.pojo.CompassData;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportUtils;

import java.util.Collections;

public final class AccountProblemClickListener implements ClickAction {
    public final AccountLoginFragment fragment;
    public final CompassData.Problem problem;

    public AccountProblemClickListener(AccountLoginFragment accountLoginFragment, CompassData.Problem problem) {
        this.fragment = accountLoginFragment;
        this.problem = problem;
    }

    @Override // com.meituan.passport.clickaction.ClickAction
    public final void onClick(View view) {
        AccountLoginFragment accountLoginFragment = this.fragment;
        PassportUtils.hideSoftInput(accountLoginFragment.getActivity());
        LoginUtils.reportModelClick(this, "b_group_xzo8ry65_mc", "c_01clrpum");
        // The typed number is read from phoneInputView and stored on the fragment before any page
        // opens, so it is captured even though the user leaves the screen.
        accountLoginFragment.recordPhoneInfo(accountLoginFragment.phoneInputView.getPhoneNumber(), accountLoginFragment.phoneInputView.getCountryCode());
        CompassData.Problem problem = this.problem;
        // A problem with a non-empty url wins. Every URL here is opened with an empty
        // extra-parameter map.
        if (problem != null && !TextUtils.isEmpty(problem.url)) {
            PassportUtils.openUrl(accountLoginFragment.getContext(), problem.url, Collections.EMPTY_MAP);
        } else if (!TextUtils.isEmpty(null)) {
            PassportUtils.openUrl(accountLoginFragment.getContext(), null, Collections.EMPTY_MAP);
        } else {
            PassportUtils.openUrl(accountLoginFragment.getContext(), "https://passport.example/useraccount/problem", Collections.EMPTY_MAP);
        }
    }
}
