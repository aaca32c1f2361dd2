package com.meituan.android.yoda.util;

import android.app.Activity;
import android.app.AlertDialog;

import java.lang.ref.WeakReference;

/**
 * Shows a verification page's explanation dialog over its activity: a title, a message and two
 * buttons whose taps go to the callback, when the activity and the callback are still alive.
 */
public final class AlertDialogUtil {
    public static void showDialog(WeakReference<Activity> activityRef, String title, String message, String positiveText,
            String negativeText, WeakReference<OpenDetailPageUtil$DetailDialogCallback> callbackRef) {
        // A collected or finishing activity gets no dialog. The activity is held weakly, so a
        // pending dialog never keeps a closed page alive.
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    // The callback may be collected by the time of the tap. The tap then only
                    // closes the dialog.
                    OpenDetailPageUtil$DetailDialogCallback callback = callbackRef.get();
                    if (callback != null) {
                        callback.positivecallback();
                    }
                })
                .setNegativeButton(negativeText, (dialog, which) -> {
                    OpenDetailPageUtil$DetailDialogCallback callback = callbackRef.get();
                    if (callback != null) {
                        callback.negativecallback();
                    }
                })
                .show();
    }
}
