package com.meituan.passport.dialogs;

import android.view.View;

/**
 * One option of BindConflictDialog: the choice's code (2 the account is mine, 1 I never signed up,
 * 0 bind another phone) goes to the dialog's result subject, and the dialog closes.
 */
public final class BindOptionClickListener implements View.OnClickListener {
    public final BindConflictDialog dialog;
    public final int code;

    public BindOptionClickListener(BindConflictDialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // The code goes out before the subject completes, and the dialog closes only after both.
        dialog.resultSubject.onNext(code);
        dialog.resultSubject.onCompleted();
        dialog.dismissAllowingStateLoss();
    }
}
