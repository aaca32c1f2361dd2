package com.meituan.android.common.unionid.oneid;

import android.content.Context;

import com.meituan.android.privacy.impl.config.PermissionConfig;

/**
 * Whether the one id runs in the app's privacy mode, as the privacy settings keep it; then the
 * id is kept apart from the shared one.
 */
public final class OneIdPrivacy {
    private OneIdPrivacy() {
    }

    /**
     * Read anew on every call; nothing is cached here.
     */
    public static boolean isPrivateMode(Context context) {
        return PermissionConfig.getInstance(context).privacyMode;
    }
}
