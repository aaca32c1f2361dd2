/*
 * Marks a tracked callback so that the guard's notifyResult delivers its answer on the main
 * thread, posting it there when called from another thread.
 */
package com.meituan.android.privacy.impl.permission;

import com.meituan.android.privacy.interfaces.IPermissionCallback;
import com.meituan.android.privacy.interfaces.SimplePermissionCallback;

public final class MainThreadPermissionCallback extends TrackedPermissionCallback implements SimplePermissionCallback {
    public MainThreadPermissionCallback(IPermissionCallback callback, androidx.compose.ui.text.a info) {
        super(callback, info);
    }
}
