/*
 * Routes click actions on the dynamic account-login fragment by type and records a numbered action
 * with the reporter after each one. Types 0 and 1 open password login and other login, and both
 * record action 3. Type 2 hides the soft keyboard, shows a login dialog and records action 1. Any
 * other type opens help and records action 2.
 */
package com.meituan.passport.login.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.dialogs.LoginDialogFragment;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;

public final class LoginActionListener implements ClickAction {
    public final int type;
    public final DynamicAccountLoginFragment fragment;

    public LoginActionListener(DynamicAccountLoginFragment dynamicAccountLoginFragment, int i) {
        this.type = i;
        this.fragment = dynamicAccountLoginFragment;
    }

    @Override // com.meituan.passport.clickaction.ClickAction
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.onPasswordLoginClicked();
                PassportReporter.getInstance().recordAction(3);
                return;
            case 1:
                this.fragment.onOtherLoginClicked();
                PassportReporter.getInstance().recordAction(3);
                return;
            case 2:
                Fragment fragment2 = this.fragment;
                PassportUtils.hideSoftInput(fragment2);
                // Showing the dialog through the child fragment manager, under the tag "dialog",
                // ties it to this fragment rather than to the activity.
                new LoginDialogFragment().show(fragment2.getChildFragmentManager(), "dialog");
                PassportReporter.getInstance().recordAction(1);
                return;
            default:
                DynamicAccountLoginFragment.onHelpClicked(this.fragment);
                PassportReporter.getInstance().recordAction(2);
                return;
        }
    }
}
