/*
 * Runnable that answers one business/permission request from the privacy configuration alone. It
 * wraps the caller's callback together with the request info, resolves a context through the
 * primary guard and loads the config for it. It then reports the outcome through the manager's
 * notifyResult with -1 as the final argument: -11 for a missing or disabled config, -19 for an
 * enabled one. The permission itself is never looked up here.
 */
package com.meituan.android.privacy.impl.permission;

import android.content.Context;

import com.meituan.android.privacy.impl.config.PermissionConfig;
import com.meituan.android.privacy.interfaces.IPermissionCallback;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.SimplePermissionCallback;

/**
 * 检测配置任务
 */
public final class ConfigCheckTask implements Runnable {
    public final PermissionGuardImpl manager;
    public final String businessId;
    public final String permissionId;
    public final IPermissionCallback callback;
    public final androidx.compose.ui.text.a uiText;
    public final Context context;

    public ConfigCheckTask(PermissionGuardImpl detachVar, String businessId,
            String permissionId, IPermissionCallback callback, androidx.compose.ui.text.a requestInfo, Context context) {
        this.manager = detachVar;
        this.businessId = businessId;
        this.permissionId = permissionId;
        this.callback = callback;
        this.uiText = requestInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        PermissionGuardImpl detachVar = this.manager;
        IPermissionCallback callback = this.callback;
        androidx.compose.ui.text.a requestInfo = this.uiText;
        // SimplePermissionCallback instances get the MainThreadPermissionCallback wrapper, all
        // others the plain TrackedPermissionCallback; both carry the request info.
        TrackedPermissionCallback managedCallback = callback instanceof SimplePermissionCallback ?
                new MainThreadPermissionCallback(callback, requestInfo) : new TrackedPermissionCallback(callback, requestInfo);
        PermissionConfig config = detachVar.getPrivacyConfig(((PermissionGuard) detachVar.primary).getContext(this.context));
        // For example, a config with enabled false gives -11, and so does a null config; only a
        // non-null, enabled config gives -19.
        int resultCode = config == null || !config.enabled ?
                -11 : -19;
        detachVar.notifyResult(this.businessId, this.permissionId, managedCallback, resultCode, -1);
    }
}
