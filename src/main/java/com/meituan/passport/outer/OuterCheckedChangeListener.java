/*
 * Reacts to an agreement checkbox toggle on one of two login screens, chosen by actionType at
 * construction. Type SPACE saves the checked state and reports the click, and any other type swaps
 * the checkbox drawable.
 */
package com.meituan.passport.outer;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.meituan.passport.utils.PassportReporter;
import com.sankuai.alvevex.DrawableRes;

import utils.passport.PhoneLoginFragment;

public final class OuterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private static final int SPACE = 0;
    public final Fragment host;
    public final int actionType;

    public OuterCheckedChangeListener(Fragment host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (actionType) {
            case SPACE:
                // With type SPACE the host must be an OuterMobileIndexFragment, or the cast throws
                // ClassCastException.
                OuterMobileIndexFragment fragment = (OuterMobileIndexFragment) this.host;
                // The state goes into the fragment's storage under passport_operator_checkbox.
                fragment.storageCenter.setBoolean("passport_operator_checkbox", isChecked);
                PassportReporter mapUnionUtil = PassportReporter.getInstance();
                String s = "取消";
                if (isChecked)
                    s = "勾选";
                // The report label is one of two fixed strings, picked by isChecked.
                mapUnionUtil.reportCheckboxClick(fragment.getActivity(), s, "dynamic");
                break;
            default:
                // Every other type needs a PhoneLoginFragment host, and a missing operatorCheckBox
                // just skips the drawable change.
                PhoneLoginFragment phoneLoginFragment = (PhoneLoginFragment) host;
                if (isChecked) {
                    if (phoneLoginFragment.operatorCheckBox != null) {
                        phoneLoginFragment.operatorCheckBox.setBackgroundResource(DrawableRes.icon_checkbox_checked);
                    }
                } else {
                    if (phoneLoginFragment.operatorCheckBox != null) {
                        phoneLoginFragment.operatorCheckBox.setBackgroundResource(DrawableRes.icon_checkbox_unchecked);
                    }
                }
                break;
        }
    }
}
