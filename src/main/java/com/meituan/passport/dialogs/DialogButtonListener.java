/*
 * Handles clicks on the two buttons of WarningDialogFragment. Index 0 runs the fragment's
 * cancelListener and any other index runs its continueListener. Either way the dialog is then
 * dismissed.
 */
package com.meituan.passport.dialogs;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int buttonIndex;
    public final WarningDialogFragment dialog;

    public DialogButtonListener(final WarningDialogFragment dialog, final int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Only 0 is special, so index 1 or any other value takes the continue path.
        switch (buttonIndex) {
            case 0:
                if (dialog.cancelListener != null)
                    dialog.cancelListener.onClick(view);
                // Dismissing while allowing state loss keeps a click that arrives after the
                // activity saved its state from throwing.
                dialog.dismissAllowingStateLoss();
                break;
            default:
                if (dialog.continueListener != null)
                    dialog.continueListener.onClick(view);
                dialog.dismissAllowingStateLoss();
                break;
        }
    }
}
