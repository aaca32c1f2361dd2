/*
 * Routes a click on the account login screen to one of two actions, chosen by the integer type
 * passed to the constructor. Type 0 switches the login mode and reports the click. Any other type
 * hides the keyboard and checks the agreement box. If the box is unchecked, it reports that and
 * lets the fragment respond. If it is checked, it starts the login and then sends three reports.
 */
package com.meituan.passport.login.fragment;

import android.view.View;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;

public final class AccountLoginClickListener implements ClickAction {
    public final int type;
    public final AccountLoginFragment fragment;

    public AccountLoginClickListener(AccountLoginFragment accountLoginFragment, int i) {
        this.type = i;
        this.fragment = accountLoginFragment;
    }

    @Override // com.meituan.passport.clickaction.ClickAction
    public final void onClick(View view) {
        // Every value other than 0 falls into the login branch, so an unexpected type acts as a
        // login click.
        switch (this.type) {
            case 0:
                AccountLoginFragment accountLoginFragment = this.fragment;
                accountLoginFragment.onSwitchLoginClick();
                LoginUtils.reportModelClick(accountLoginFragment, "b_vevz05v7", "c_01clrpum");
                return;
            default:
                AccountLoginFragment accountLoginFragment2 = this.fragment;
                PassportUtils.hideSoftInput(accountLoginFragment2);
                boolean isChecked = accountLoginFragment2.agreementCheckBox.isChecked();
                // An unchecked box ends the click before performLogin, and the agreement report
                // carries false instead of true.
                if (!isChecked) {
                    PassportReporter.getInstance().reportAgreementState(accountLoginFragment2.getActivity(), false, "账号密码登录");
                    accountLoginFragment2.onAgreementUnchecked();
                    return;
                }
                // The reports are sent only after performLogin returns, so they follow the login
                // attempt rather than precede it.
                accountLoginFragment2.performLogin();
                PassportReporter.getInstance().reportAgreementState(accountLoginFragment2.getActivity(), true, "账号密码登录");
                PassportReporter.getInstance().reportLoginClick(accountLoginFragment2.getActivity(), "account", "login");
                LoginUtils.reportModelClick(accountLoginFragment2, "b_eo3uq7u8", "c_01clrpum");
                return;
        }
    }
}
