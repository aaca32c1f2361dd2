package com.meituan.passport.login.fragment;

import android.view.View;

import com.meituan.android.common.unionid.UnionIdManager;
import com.meituan.passport.utils.LoginUtils;

/**
 * The target's obj must hold a DynamicAccountLoginFragment; the casts below throw
 * ClassCastException otherwise.
 */
public final class AccountLoginClickListener2 implements View.OnClickListener {
    public final int type;
    public final UnionIdManager target;

    public AccountLoginClickListener2(UnionIdManager unionIdManager, int i) {
        this.type = i;
        this.target = unionIdManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DynamicAccountLoginFragment dynamicAccountLoginFragment = (DynamicAccountLoginFragment) this.target.obj;
                // Type 0 resends the code through the login controller; every other type clears
                // the typed code.
                dynamicAccountLoginFragment.loginController.onResendClicked();
                LoginUtils.reportModelClick(dynamicAccountLoginFragment, "b_uwle8hr3", "c_ph4yzc83");
                return;
            default:
                DynamicAccountLoginFragment dynamicAccountLoginFragment2 = (DynamicAccountLoginFragment) this.target.obj;
                // verificationFrameView is read without a null check, so the view must exist when
                // this is clicked.
                dynamicAccountLoginFragment2.verificationFrameView.clearInput();
                LoginUtils.reportModelClick(dynamicAccountLoginFragment2, "b_b3t1tsbz", "c_ph4yzc83");
                return;
        }
    }
}
