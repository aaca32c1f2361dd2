package androidx.core.view;

import android.app.ActivityManager;

import java.util.List;

/**
 * Stand-in for the short-named API 30 helper androidx.core.view.u0 that the app's code calls: w
 * hands on to ActivityManager.getHistoricalProcessExitReasons (all reasons of the package's
 * process with that pid, newest first; pid 0 means every process).
 */
public final class u0 {
    private u0() {
    }

    public static List w(ActivityManager activityManager, String packageName, int pid) {
        return activityManager.getHistoricalProcessExitReasons(packageName, pid, 0);
    }
}
