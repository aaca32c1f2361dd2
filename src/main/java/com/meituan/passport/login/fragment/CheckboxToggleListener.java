/*
 * Keeps the agreement checkbox of one of three login screens in step with a click and reports the
 * resulting state. The constructor type picks the screen and the cast of the stored host: 0 is the
 * account fragment, 1 the mobile index fragment, and anything else the outer mobile index
 * fragment. A host of the wrong class throws ClassCastException. A click coming from the checkbox
 * itself has already changed its state, so only clicks on some other view toggle the box here.
 */
package com.meituan.passport.login.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.LoginHost;
import com.meituan.passport.ViewClickCallback;
import com.meituan.passport.outer.OuterMobileIndexFragment;
import com.meituan.passport.utils.PassportReporter;

public final class CheckboxToggleListener implements ViewClickCallback {
    public final int type;
    public final LoginHost fragment;

    public CheckboxToggleListener(LoginHost loginHost, int i) {
        this.type = i;
        this.fragment = loginHost;
    }

    @Override // com.meituan.passport.ViewClickCallback
    public final void onViewClicked(View view) {
        // Holds the box's state, later used to pick the reported label "勾选" or "取消". A missing box
        // counts as unchecked.
        boolean checked;
        String checkState;
        switch (this.type) {
            case 0:
                AccountLoginFragment accountLoginFragment = (AccountLoginFragment) this.fragment;
                CompoundButton compoundButton = accountLoginFragment.agreementCheckBox;
                if (compoundButton != null && compoundButton.isChecked()) {
                    checked = true;
                } else {
                    checked = false;
                }
                // A CompoundButton has already flipped itself, so its state is simply read. A
                // click on any other view flips the box by hand. Example: the box is unchecked and
                // a non-checkbox view is clicked, so checked goes from false to true, the box is
                // set checked, and "勾选" is reported.
                if (!(view instanceof CompoundButton) && accountLoginFragment.agreementCheckBox != null) {
                    checked = !checked;
                    accountLoginFragment.agreementCheckBox.setChecked(checked);
                    // Event type 1 is AccessibilityEvent.TYPE_VIEW_CLICKED, so accessibility
                    // services hear the programmatic toggle as a click.
                    accountLoginFragment.agreementCheckBox.sendAccessibilityEvent(1);
                }
                PassportReporter reporter = PassportReporter.getInstance();
                FragmentActivity activity = accountLoginFragment.getActivity();
                if (checked) {
                    checkState = "勾选";
                } else {
                    checkState = "取消";
                }
                // The last argument names the screen: "account" here, and "dynamic" for both
                // mobile screens.
                reporter.reportCheckboxClick(activity, checkState, "account");
                return;
            case 1:
                MobileIndexFragment mobileIndexFragment = (MobileIndexFragment) this.fragment;
                CompoundButton compoundButton2 = mobileIndexFragment.agreementCheckBox;
                if (compoundButton2 != null && compoundButton2.isChecked()) {
                    checked = true;
                } else {
                    checked = false;
                }
                // Same toggle-then-report sequence as type 0, but against the mobile index
                // fragment's box.
                if (!(view instanceof CompoundButton) && mobileIndexFragment.agreementCheckBox != null) {
                    checked = !checked;
                    mobileIndexFragment.agreementCheckBox.setChecked(checked);
                    mobileIndexFragment.agreementCheckBox.sendAccessibilityEvent(1);
                }
                PassportReporter reporter2 = PassportReporter.getInstance();
                FragmentActivity activity2 = mobileIndexFragment.getActivity();
                if (checked) {
                    checkState = "勾选";
                } else {
                    checkState = "取消";
                }
                reporter2.reportCheckboxClick(activity2, checkState, "dynamic");
                return;
            default:
                OuterMobileIndexFragment outerMobileIndexFragment = (OuterMobileIndexFragment) this.fragment;
                CompoundButton compoundButton3 = outerMobileIndexFragment.agreementCheckBox;
                if (compoundButton3 != null && compoundButton3.isChecked()) {
                    checked = true;
                } else {
                    checked = false;
                }
                // In this branch, a click from the checkbox itself returns without any report, and
                // so does a missing box. The label is picked from checked, which was read before
                // setChecked(!checked). Example: the box is unchecked and another view is clicked,
                // so the box becomes checked and "取消" is reported.
                if (!(view instanceof CompoundButton)) {
                    View view2 = outerMobileIndexFragment.agreementCheckBox;
                    if (view2 != null) {
                        // Here the accessibility event is sent before the state changes, the
                        // reverse of the other two branches.
                        view2.sendAccessibilityEvent(1);
                        outerMobileIndexFragment.agreementCheckBox.setChecked(!checked);
                        PassportReporter reporter3 = PassportReporter.getInstance();
                        FragmentActivity activity3 = outerMobileIndexFragment.getActivity();
                        if (checked) {
                            checkState = "勾选";
                        } else {
                            checkState = "取消";
                        }
                        reporter3.reportCheckboxClick(activity3, checkState, "dynamic");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
