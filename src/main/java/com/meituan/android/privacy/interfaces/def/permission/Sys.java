/*
 * Checks system permissions against the app context, with a grant cache kept in the guard's
 * hasSysPermissions set. It also holds the ContextActivity wrapper that rationale queries need.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionGuardHolder;

public class Sys {

    @NonNull
    public final PermissionGuard permissionGuard;

    public final Context context;

    /**
     * Volatile because the lifecycle callbacks set it and the permission classes clear it after a
     * failed rationale query.
     */
    public volatile ContextActivity activityWrapper;

    @Keep
    public Sys(Context oriContext, @NonNull PermissionGuard permissionGuard) {
        this.permissionGuard = permissionGuard;
        context = oriContext;
    }

    /**
     * Each permission is first looked up in the shared cache and only then checked with
     * checkSelfPermission. Newly granted ones are added to the cache, and the first denial returns
     * false. For example, with [A, B], A cached and B denied, the result is false and only A stays
     * cached. A null or empty argument throws IllegalArgumentException.
     */
    public final boolean hasPermissions(@NonNull String... permissions) {
        if (permissions == null || permissions.length == 0)
            throw new IllegalArgumentException("permissions cannot be empty");
        for (String permission : permissions) {
            PermissionGuard dpg = PermissionGuardHolder.guard;
            if (dpg.hasSysPermissions.contains(permission)) {
                continue;
            }
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            dpg.hasSysPermissions.add(permission);
        }
        return true;
    }
}
