/*
 * Wraps a permission callback together with a result record. onResult writes the grant type into
 * the record before forwarding it, and notifyResult labels the same record with the dialog
 * outcome.
 */
package com.meituan.android.privacy.impl.permission;

import com.meituan.android.privacy.interfaces.IPermissionCallback;

public class TrackedPermissionCallback implements IPermissionCallback {
    public final IPermissionCallback callback;
    public final androidx.compose.ui.text.a resultInfo;

    public TrackedPermissionCallback(IPermissionCallback callback, androidx.compose.ui.text.a info) {
        this.callback = callback;
        this.resultInfo = info;
    }

    @Override // com.meituan.android.privacy.interfaces.IPermissionCallback
    public final void onResult(String permissionId, int grantType) {
        // Stored before forwarding, so the record holds the grant type even if the callback
        // throws.
        this.resultInfo.b_3 = grantType;
        this.callback.onResult(permissionId, grantType);
    }
}
