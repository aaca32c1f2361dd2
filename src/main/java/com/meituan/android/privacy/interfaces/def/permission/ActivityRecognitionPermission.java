/*
 * Wraps the single activity-recognition system permission, selected by permissionType 0. Any other
 * type lists no system permissions, passes the system check and reports false from the rationale
 * query. Below Android Q the permission is not requested at runtime, so the check passes without
 * asking the platform. The rationale query goes through the guard's shared Sys and its
 * activityWrapper.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.meituan.android.privacy.interfaces.PermissionGuard;

public final class ActivityRecognitionPermission extends AbstractPermission {

    public final int permissionType;

    public ActivityRecognitionPermission(@NonNull PermissionGuard dpg, @NonNull String name, String description, int permissionType) {
        super(dpg, name, description);
        this.permissionType = permissionType;
    }

    @Override
    public final String[] getPermissions() {
        switch (permissionType) {
            case 0:
                return new String[]{Manifest.permission.ACTIVITY_RECOGNITION};
        }
        return null;
    }

    @Override
    public final boolean checkSysPermission() {
        switch (permissionType) {
            case 0:
                // Before API 29 there is nothing to request, so the permission is treated as held.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    return true;
                }
                Sys sys = permissionGuard.getSys();
                return sys.hasPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        }
        return true;
    }

    @Override
    public final boolean isPermissionGranted() {
        switch (permissionType) {
            case 0:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Q no rationale can be shown for this permission, so the result is
                    // false.
                    return false;
                }
                Sys sys = permissionGuard.getSys();
                // Without a wrapper Activity, shouldShowRequestPermissionRationale cannot be
                // called.
                if (sys.activityWrapper == null) {
                    return false;
                }
                try {
                    return ActivityCompat.shouldShowRequestPermissionRationale(sys.activityWrapper, Manifest.permission.ACTIVITY_RECOGNITION);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    // Drops the failing wrapper so later queries return false until
                    // PermissionLifecycleCallbacks.onActivityCreated builds a new one.
                    sys.activityWrapper = null;
                }
                return false;
        }
        return false;
    }
}
