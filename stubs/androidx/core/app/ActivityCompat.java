package androidx.core.app;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/**
 * Stand-in for androidx.core's ActivityCompat (an AAR no registry here serves): the two permission
 * helpers the code calls, handing on to the platform.
 */
public class ActivityCompat {
    protected ActivityCompat() {
    }

    /**
     * No pre-Android-13 POST_NOTIFICATIONS case, unlike androidx.core.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
