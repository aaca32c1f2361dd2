/*
 * Click listener for three kinds of fragment, chosen by a kind code. Kind 0 passes the click to a
 * login host's view callback and flips its visible flag. Kind 1 empties a ClearableFragment's text
 * field. Any other kind handles an IdentifyVerifyFragment's buttons. The stored fragment is cast
 * to the type the kind expects.
 */
package com.meituan.passport;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.sankuai.gn.android.intermedia.ResourceIds;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    
    public MultiClickListener(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        // The default label is written first but runs only for kinds other than 0 and 1.
        switch (this.kind) {
            default: {
                final IdentifyVerifyFragment identifyVerifyFragment = (IdentifyVerifyFragment)this.fragment;
                // The two identify buttons swap roles by dialogCode. At 101320 the first button
                // shows the sign-up prompt and the second submits; for any other code the first
                // submits and the second shows the prompt.
                if (view.getId() == ResourceIds.identify_first_button) {
                    if (identifyVerifyFragment.dialogCode == 101320) {
                        IdentifyVerifyFragment.showSignUpPrompt(identifyVerifyFragment);
                    }
                    else {
                        IdentifyVerifyFragment.submitIdentify(identifyVerifyFragment);
                    }
                }
                else if (view.getId() == ResourceIds.identify_second_button) {
                    if (identifyVerifyFragment.dialogCode == 101320) {
                        IdentifyVerifyFragment.submitIdentify(identifyVerifyFragment);
                    }
                    else {
                        IdentifyVerifyFragment.showSignUpPrompt(identifyVerifyFragment);
                    }
                }
                else if (view.getId() == ResourceIds.register_ui_btn) {
                    // The register button requests verification with the stored user ticket, then
                    // reports a click that carries the login-type parameters.
                    IdentifyVerifyFragment.requestIdentifyVerify(identifyVerifyFragment, identifyVerifyFragment.userTicket);
                    LoginUtils.reportModelClickWithMap(identifyVerifyFragment.getActivity(), "b_group_feefpqkb_mc", "c_edycunb", PassportReporter.getInstance().buildLoginParams(identifyVerifyFragment.loginType));
                }
                return;
            }
            case 1: {
                ((ClearableFragment)this.fragment).editText.setText((CharSequence)"");
                return;
            }
            case 0: {
                final LoginHost loginHost = (LoginHost)this.fragment;
                final ViewClickCallback clickCallback = loginHost.clickCallback;
                // With no callback the click is ignored and visible is left unchanged; otherwise
                // the callback runs before the flag is toggled.
                if (clickCallback != null) {
                    clickCallback.onViewClicked(view);
                    loginHost.visible = !loginHost.visible;
                    if (TextUtils.equals((CharSequence)loginHost.getClass().getSimpleName(), (CharSequence)"MobileOperatorFragment")) {}
                }
                return;
            }
        }
    }
}
