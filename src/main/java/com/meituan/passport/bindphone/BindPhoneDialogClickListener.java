/*
 * Routes a dialog button press by mode, and the target's type must match the mode or the cast
 * fails. Mode 0 finishes a FragmentActivity, and mode 1 calls the confirm callback of a
 * PrivacyDialogHolder when one is set. Any other mode reports a click for a
 * DynamicAccountLoginFragment. The pressed button index is not read.
 */
package com.meituan.passport.bindphone;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.dialogs.DialogCallback;
import com.meituan.passport.dialogs.PrivacyDialogHolder;
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment;
import com.meituan.passport.utils.LoginUtils;

public final class BindPhoneDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;

    public BindPhoneDialogClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode){
            case 0:{
                ((FragmentActivity)target).finish();
                break;
            }
            case 1:{
                DialogCallback dialogCallback = ((PrivacyDialogHolder)target).callback;
                // A null callback makes the press do nothing.
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                }
                break;
            }
            default:{
                DynamicAccountLoginFragment fragment = (DynamicAccountLoginFragment)target;
                LoginUtils.reportModelClick(fragment, "b_chdqd2ks", "c_ph4yzc83");
                break;
            }
        }
    }
}
