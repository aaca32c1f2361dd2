package com.meituan.passport.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The passport pages' waiting dialog, one per fragment manager, found again by its tag: shown while
 * a request runs (DialogHelper.showDialog) and dismissed when its answer comes.
 */
public final class ProgressDialogHelper {
    /**
     * show and dismiss both look the dialog up by this one tag, so the two must keep using the
     * same value.
     */
    static final String TAG = "passport_progress_dialog";

    private ProgressDialogHelper() {
    }

    /** Shows the waiting dialog unless the manager already shows one. */
    public static void show(FragmentManager manager) {
        // A null manager, or one that already holds the dialog, makes this a no-op, so repeated
        // requests do not stack spinners.
        if (manager != null && manager.findFragmentByTag(TAG) == null) {
            new ProgressDialogFragment().show(manager, TAG);
        }
    }

    /** Dismisses the manager's waiting dialog, if it shows one. */
    public static void dismiss(FragmentManager manager) {
        Fragment fragment = manager == null ? null : manager.findFragmentByTag(TAG);
        // instanceof also covers null, so no manager or no dialog means nothing is done.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /** A spinner the user cannot cancel. */
    public static final class ProgressDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(getContext());
            dialog.setIndeterminate(true);
            // Set on the fragment, which passes its cancelable flag on to the dialog, so neither
            // back nor an outside tap closes the spinner.
            setCancelable(false);
            return dialog;
        }
    }
}
