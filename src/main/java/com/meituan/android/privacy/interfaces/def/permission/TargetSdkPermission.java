/*
 * MultiPermission that applies only from minSdkVersion on. Both the device's SDK and the app's
 * target SDK must reach it; otherwise the system check and the rationale query both return false.
 * The target SDK is read once from the guard's context and kept in a static field shared by every
 * instance.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import com.meituan.android.privacy.interfaces.PermissionGuard;

import java.util.List;

public final class TargetSdkPermission extends MultiPermission {

    public TargetSdkPermission(@NonNull PermissionGuard dpg, @NonNull String name, String description, @NonNull List<String> permissions) {
        super(dpg, name, description, permissions);
    }

    /**
     * 0 means not loaded yet. The read is retried on each call while the guard has no context.
     */
    public static int cachedTargetSdk;

    /**
     * With the default 0, every device and target SDK pass the gate, so the class behaves like
     * MultiPermission.
     */
    public int minSdkVersion = 0;

    @Override
    public final boolean checkSysPermission() {
        if (isSdkSupported()) {
            return super.checkSysPermission();
        }
        return false;
    }

    @Override
    public final boolean isPermissionGranted() {
        if (isSdkSupported()) {
            return super.isPermissionGranted();
        }
        return false;
    }

    public final boolean isSdkSupported() {
        if (cachedTargetSdk == 0) {
            Context context = permissionGuard.getContext(null);
            if (context != null) {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    cachedTargetSdk = applicationInfo.targetSdkVersion;
                }
            }
        }
        // For example, with minSdkVersion 33, a device on 34 and a target SDK of 31, the result is
        // false, so the permission reads as not held.
        return Build.VERSION.SDK_INT >= minSdkVersion && cachedTargetSdk >= minSdkVersion;
    }
}
