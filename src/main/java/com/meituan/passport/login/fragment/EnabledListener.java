/*
 * Copies a boolean state change onto a button's enabled flag: type 0 treats the target as a
 * recommend-login fragment and toggles its login button, and any other type treats the target
 * itself as the button.
 */
package com.meituan.passport.login.fragment;

import com.meituan.passport.module.StateListener;
import com.meituan.passport.view.PassportButton;

public final class EnabledListener implements StateListener {
    public final int type;
    public final Object target;

    public EnabledListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.meituan.passport.module.StateListener
    public final void onStateChanged(boolean z) {
        switch (this.type) {
            case 0:
                ((RecommendLoginFragment) this.target).loginButton.setEnabled(z);
                return;
            default:
                ((PassportButton) this.target).setEnabled(z);
                return;
        }
    }
}
