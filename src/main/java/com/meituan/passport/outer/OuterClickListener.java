/*
 * Handles clicks in OuterMobileIndexFragment, with the action fixed by actionType at construction.
 * PROVIDER opens a confirm dialog, PRIVATE_PROTOCOL sends a click report, and any other value
 * toggles the agreement checkbox.
 */
package com.meituan.passport.outer;

import android.view.View;

import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;

public final class OuterClickListener implements View.OnClickListener {
    private static final int PROVIDER = 0;
    private static final int PRIVATE_PROTOCOL = 1;
    public final OuterMobileIndexFragment fragment;
    public final int actionType;

    public OuterClickListener(OuterMobileIndexFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case PROVIDER:
                // The child fragment manager ties the dialog, tagged "dialog", to this fragment.
                new ConfirmDialog().show(fragment.getChildFragmentManager(), "dialog");
                break;
            case PRIVATE_PROTOCOL:
                PassportReporter.getInstance();
                // The report goes through the fragment with fixed event and page ids.
                LoginUtils.reportModelClick(fragment, "b_8yywdxau", "c_edycunb");
                break;
            default:
                // Any other action type toggles the fragment's agreement checkbox, so it must
                // already be set.
                fragment.agreementCheckBox.toggle();
                break;
        }
    }
}
