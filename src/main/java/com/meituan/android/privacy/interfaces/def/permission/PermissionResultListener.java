/*
 * Callbacks that PermissionRequestActivity makes to report a request's outcome. One passes the
 * system grant results, which may be null, and the other passes the permissions for the rationale
 * path.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.privacy.interfaces.def.permission.ui.PermissionRequestActivity;

public interface PermissionResultListener {

    void onPermissionResult(@NonNull PermissionRequestActivity proxy, @NonNull String[] permissions, @Nullable int[] grantResults);

    void onPermissionRationale(@NonNull PermissionRequestActivity proxy, @NonNull String[] permissions);
}
