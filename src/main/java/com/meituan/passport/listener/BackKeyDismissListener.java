/*
 * Closes a login dialog when the back key reaches it and, on the login screen, also steps the
 * activity back. onKey reacts only to KEYCODE_BACK, and only while backDisabled is false. It then
 * calls dismissLoginDialog, which dismisses the fragment allowing state loss. When the host is a
 * LoginActivity with display type 3, that method also calls onBackPressed, unless the fragment
 * tagged "identify" is visible. The dialog field has to be set before a back key arrives.
 */
package com.meituan.passport.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.IdentifyVerifyFragment;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.dialogs.AlertDialogFragment;
import com.meituan.passport.utils.LoginUtils;

//按下 back 键时关闭 dialog
public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    /**
     * Must be assigned before onKey sees a back key, because dismissLoginDialog dereferences it
     * without a null check.
     */
    public AlertDialogFragment dialog;
    /**
     * While true, back presses leave the dialog open; onKey still returns false either way.
     */
    public boolean backDisabled;

    public final void dismissLoginDialog() {
        dialog.dismissAllowingStateLoss();
        // The activity is read from the dialog fragment after the dismiss call, so the check below
        // uses the dialog's own host.
        FragmentActivity activity = dialog.getActivity();
        //只处理登录页面的内容
        if (activity instanceof LoginActivity && LoginUtils.getDisplayType() == 3) {
            // 安全验证 fragment 正在显示时不处理，否则返回上一页
            if (activity != null) {
                IdentifyVerifyFragment verifyFragment = (IdentifyVerifyFragment) ((LoginActivity) activity).getSupportFragmentManager().findFragmentByTag("identify");
                if (verifyFragment != null && verifyFragment.isVisible()) {
                    return;
                }
            }
            ((LoginActivity) activity).onBackPressed();
        }
    }


    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!backDisabled) {
                    dismissLoginDialog();
                }
                break;
        }
        // Returning false leaves the key event unconsumed, so the dialog's default back handling
        // still runs after this listener.
        return false;
    }
}
