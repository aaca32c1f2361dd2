package com.sankuai.titans.result;

import android.app.Activity;

import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;

/**
 * Permission checks of the container's bridge methods, through the privacy layer's guard: a
 * positive code is granted, zero or less (unknown permission, not granted, refused) is not.
 */
public class TitansPermissionUtil {

    public static void checkSelfPermission(Activity activity, String permission, String sceneToken, IRequestPermissionCallback callback) {
        IPermissionGuard guard = Privacy.createPermissionGuard();
        // A new guard is made on every call. The check is synchronous, so the callback runs on
        // this thread before the method returns, and it must not be null.
        int code = guard.checkPermission(activity, permission, sceneToken);
        callback.onResult(code > 0, code);
    }
}
