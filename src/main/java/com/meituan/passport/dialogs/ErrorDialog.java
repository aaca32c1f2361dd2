package com.meituan.passport.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.sankuai.gn.android.intermedia.R;

/**
 * Shown when a password login is refused with a message of its own: the way out is to retrieve
 * the password or to log in by SMS code instead; the page's listener takes either.
 */
public class ErrorDialog extends DialogFragment {
    public DialogHelper listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the two buttons are set here, with no title or message. listener must be set before
        // the dialog is created, since either button calls it.
        return new AlertDialog.Builder(getContext())
                .setPositiveButton(R.string.passport_retrieve_password, (dialog, which) -> listener.onRetrievePassword())
                .setNegativeButton(R.string.passport_dynamic_login, (dialog, which) -> listener.onDynamicLogin())
                .create();
    }
}
