package com.sankuai.meituan.android.knb.multiprocess;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Tells whether the app runs pages in more than one process, so that a publish has to reach the
 * other processes by broadcast.
 */
public class KNBProcessUtil {

    /**
     * True when an activity of the app is declared to run in a process other than the app's main
     * one, as the package manager tells.
     */
    public static boolean useMultiProcess() {
        return hasOtherProcess(ActivityThread.currentApplication());
    }

    private static boolean hasOtherProcess(Application application) {
        if (application == null) {
            return false;
        }
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(
                    application.getPackageName(), PackageManager.GET_ACTIVITIES);
            String mainProcess = application.getApplicationInfo().processName;
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (!TextUtils.isEmpty(activity.processName) && !activity.processName.equals(mainProcess)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }
}
