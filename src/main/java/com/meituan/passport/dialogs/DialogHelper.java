package com.meituan.passport.dialogs;

import androidx.fragment.app.FragmentManager;

/**
 * The two ways out a login dialog offers (the page that shows it answers them), and the waiting
 * dialog a page shows while its request runs.
 */
public interface DialogHelper {
    /**
     * ErrorDialog's positive button calls this; its negative button calls onDynamicLogin.
     */
    void onRetrievePassword();

    void onDynamicLogin();

    /** Shows the waiting dialog on the page's fragment manager (see ProgressDialogHelper). */
    static void showDialog(FragmentManager manager) {
        ProgressDialogHelper.show(manager);
    }
}
