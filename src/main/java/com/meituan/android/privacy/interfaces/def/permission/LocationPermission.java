/*
 * Location permission made of coarse and fine location. When both the app's target SDK and the
 * device are at API 31 or higher, only coarse location decides whether the request succeeded and
 * whether the system permission is held. Otherwise it uses the MultiPermission rule, where every
 * listed permission must be granted.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.privacy.interfaces.PermissionGuard;

import java.util.Arrays;

public final class LocationPermission extends MultiPermission {

    public LocationPermission(@NonNull PermissionGuard dpg, @NonNull String name) {
        super(dpg, name, "获取你的位置信息",
                Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION));
    }

    /**
     * Caches the API 31 decision in a static field shared by all instances; null means it has not
     * been computed yet.
     */
    public static Boolean android12Flag;

    @Override
    public final boolean onRequestPermissionsResult(@Nullable Activity activity, @NonNull String[] permissions, @NonNull int[] grantResults, @NonNull PermissionGuard dpg) {
        // On 12+, a grant of approximate location alone counts as success. For example,
        // permissions [FINE, COARSE] with grants [DENIED, GRANTED] return true here, while the
        // base method would return false at index 0.
        if (isAndroid12Plus()) {
            int length = permissions.length;
            int lastIndex = 0;
            while (lastIndex < length) {
                if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[lastIndex])) {
                    return grantResults[lastIndex] == PackageManager.PERMISSION_GRANTED;
                }
                lastIndex++;
            }
            // The result did not include coarse location at all, so it is treated as not granted.
            return false;
        }
        return super.onRequestPermissionsResult(activity, permissions, grantResults, dpg);
    }

    @Override
    public final boolean checkSysPermission() {
        if (isAndroid12Plus()) {
            Sys sys = permissionGuard.getSys();
            return sys.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        return super.checkSysPermission();
    }

    /**
     * Computed on the first call from the guard's context and reused afterwards. Both the app's
     * target SDK and the running SDK must be at least 31.
     */
    public final boolean isAndroid12Plus() {
        if (android12Flag == null) {
            Context context = permissionGuard.getContext(null);
            android12Flag = context.getApplicationInfo().targetSdkVersion >= 31
                    && Build.VERSION.SDK_INT >= 31;
        }
        return android12Flag;
    }
}
