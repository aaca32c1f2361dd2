/*
 * Models one product-level permission that is backed by a set of system permissions. Subclasses
 * supply the system permission names, the grant check and the rationale query. The base class
 * handles a request's grant results by adding each granted system permission to the guard's
 * hasSysPermissions set, which Sys.hasPermissions consults before asking the platform. It also
 * reads persisted per-permission "refused forever" flags from the "mtplatform_common" CIP storage.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.meituan.multiprocess.PermissionStorageKeys;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.privacy.interfaces.PermissionGuard;

/**
 * 存储一组sys权限与只对应一组sys权限的prd权限的实现
 */
public abstract class AbstractPermission {

    @NonNull
    public final String name;

    @NonNull
    public final PermissionGuard permissionGuard;

    @NonNull
    public String displayName;

    public final String description;

    /**
     * displayName starts out equal to name and stays that way until something reassigns it.
     */
    public AbstractPermission(@NonNull PermissionGuard dpg, @NonNull String name, String description) {
        permissionGuard = dpg;
        this.name = name;
        this.description = description;
        this.displayName = name;
    }

    /**
     * 获取对应的sys权限
     */
    @Nullable
    public abstract String[] getPermissions();

    public abstract boolean checkSysPermission();

    public abstract boolean isPermissionGranted();

    /**
     * Returns true only if every result is granted. It stops at the first denial; permissions
     * granted before that point stay cached in the passed guard's hasSysPermissions. For example,
     * grants [GRANTED, DENIED] cache permissions[0] and return false.
     */
    public boolean onRequestPermissionsResult(@Nullable Activity activity, @NonNull String[] permissions, @NonNull int[] grantResults,
                                              @NonNull PermissionGuard permissionGuard) {
        // A null or empty result array, such as from a cancelled request, counts as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            permissionGuard.hasSysPermissions.add(permissions[i]);
        }
        return true;
    }

    /**
     * True when one of the sys permissions was denied with no rationale left to show, as the
     * request's result listener stored it.
     */
    public boolean isRefusedForever() {
        Context context = permissionGuard.getContext(null);
        String[] systemPermissions = getPermissions();
        // With no context to open storage, or no system permissions to look up, nothing can have
        // been stored, so the answer is false.
        if (context == null || systemPermissions == null) {
            return false;
        }
        CIPStorageCenter storage = CIPStorageCenter.instance(context, "mtplatform_common");
        for (String permission : systemPermissions) {
            String key = PermissionStorageKeys.keyFor(permission);
            // A permission with no storage key is skipped, and a missing flag defaults to false.
            if (key != null && storage != null && storage.getBoolean(key, false)) {
                return true;
            }
        }
        return false;
    }

    @Override
    @NonNull
    public final String toString() {
        return "AbstractPermission{" +
                "mName='" + name + '\'' +
                '}';
    }
}
