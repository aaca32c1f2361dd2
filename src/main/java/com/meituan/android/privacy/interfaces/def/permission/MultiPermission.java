/*
 * Product permission backed by a list of system permissions. The system check passes only when Sys
 * reports all of them as held. The rationale query walks the list through the shared Sys
 * activityWrapper and returns true on the first permission that should show a rationale.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.meituan.android.privacy.interfaces.PermissionGuard;

import java.util.List;

public class MultiPermission extends AbstractPermission {

    public final List<String> permissions;

    public MultiPermission(@NonNull PermissionGuard dpg, @NonNull String name, String description,
                           @NonNull List<String> permissions) {
        super(dpg, name, description);
        this.permissions = permissions;
    }

    @Override
    @Nullable
    public final String[] getPermissions() {
        // Builds a fresh array from the list on each call, so callers may modify it.
        return permissions.toArray(new String[0]);
    }

    @Override
    public boolean checkSysPermission() {
        Sys sys = permissionGuard.getSys();
        // An empty list makes Sys.hasPermissions throw IllegalArgumentException, so subclasses
        // must supply at least one permission.
        return sys.hasPermissions(getPermissions());
    }

    @Override
    public boolean isPermissionGranted() {
        // true as soon as a rationale should be shown for one of the sys permissions
        for (String permission : permissions) {
            Sys sys = permissionGuard.getSys();
            // Without a wrapper Activity the permission is skipped, so a missing wrapper yields
            // false.
            if (sys.activityWrapper == null) {
                continue;
            }
            try {
                if (ActivityCompat.shouldShowRequestPermissionRationale(sys.activityWrapper, permission)) {
                    return true;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                // Clears the wrapper after a failure so later queries do not reuse it until
                // onActivityCreated replaces it.
                sys.activityWrapper = null;
            }
        }
        return false;
    }
}
