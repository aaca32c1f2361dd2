package com.android.meituan.multiprocess;

import com.sankuai.common.utils.permissionner.PermissionRegistry;

/**
 * Storage keys of the per-permission "denied without rationale" flags kept across processes.
 */
public final class PermissionStorageKeys {
    private PermissionStorageKeys() {
    }

    /** The key for a system permission, or null for one outside the known permission groups. */
    public static String keyFor(String permission) {
        // Permissions outside the known groups get no key, so no flag is stored for them.
        if (permission == null || PermissionRegistry.permissionToGroup.get(permission) == null) {
            return null;
        }
        // For example, permission P gives the key "permission_denied_forever_P".
        return "permission_denied_forever_" + permission;
    }
}
