/*
 * Reports the agreement checkbox state when a view callback fires on one of the elder-mode login
 * screens. Type 0 casts the host to the elder account-login fragment and reports under "account".
 * Any other type casts it to the elder mobile-index fragment and reports under "dynamic". In both
 * branches a missing checkbox counts as unchecked, and the label passed to the reporter is one of
 * two strings picked by that state.
 */
package com.meituan.passport.login.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.LoginHost;
import com.meituan.passport.ViewClickCallback;
import com.meituan.passport.utils.PassportReporter;

public final class ElderCheckedListener implements ViewClickCallback {
    public final int type;
    public final LoginHost target;

    public ElderCheckedListener(LoginHost loginHost, int i) {
        this.type = i;
        this.target = loginHost;
    }

    @Override // com.meituan.passport.ViewClickCallback
    public final void onViewClicked(View view) {
        switch (this.type) {
            case 0:
                ElderAccountLoginFragment elderAccountLoginFragment = (ElderAccountLoginFragment) this.target;
                CompoundButton compoundButton = elderAccountLoginFragment.agreementCheckBox;
                // A null checkbox yields false, so a screen without one reports the unchecked
                // label instead of failing.
                boolean z = compoundButton != null && compoundButton.isChecked();
                PassportReporter reporter = PassportReporter.getInstance();
                FragmentActivity activity = elderAccountLoginFragment.getActivity();
                String str = z ? "勾选" : "取消";
                reporter.getClass();
                PassportReporter.reportCheckboxClick(activity, str, "account");
                return;
            default:
                // For any non-zero type the host must be this fragment class, or the cast throws
                // ClassCastException.
                ElderMobileIndexFragment elderMobileIndexFragment = (ElderMobileIndexFragment) this.target;
                CompoundButton compoundButton2 = elderMobileIndexFragment.agreementCheckBox;
                boolean z2 = compoundButton2 != null && compoundButton2.isChecked();
                PassportReporter reporter2 = PassportReporter.getInstance();
                FragmentActivity activity2 = elderMobileIndexFragment.getActivity();
                String str2 = z2 ? "勾选" : "取消";
                reporter2.getClass();
                PassportReporter.reportCheckboxClick(activity2, str2, "dynamic");
                return;
        }
    }
}
