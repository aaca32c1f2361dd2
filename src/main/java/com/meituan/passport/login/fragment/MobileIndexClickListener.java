/*
 * Handles two clicks on the mobile-index fragment. Type 0 only reports a click event under that
 * fragment's page id, and any other type calls the fragment's other-login handler without
 * reporting.
 */
package com.meituan.passport.login.fragment;

import android.view.View;

import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;

public final class MobileIndexClickListener implements View.OnClickListener {
    public final int type;
    public final MobileIndexFragment fragment;

    public MobileIndexClickListener(MobileIndexFragment mobileIndexFragment, int i) {
        this.type = i;
        this.fragment = mobileIndexFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MobileIndexFragment mobileIndexFragment = this.fragment;
                mobileIndexFragment.getClass();
                // The getClass() result is unused; the call throws NullPointerException if the
                // reporter instance is null, which stops the report.
                PassportReporter.getInstance().getClass();
                LoginUtils.reportModelClick(mobileIndexFragment, "b_8yywdxau", "c_edycunb");
                return;
            default:
                this.fragment.onOtherClicked();
                return;
        }
    }
}
