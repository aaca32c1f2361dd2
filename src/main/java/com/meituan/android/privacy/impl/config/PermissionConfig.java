package com.meituan.android.privacy.impl.config;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.privacy.interfaces.PrivacyModeListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The privacy settings of the app process: whether a permission config is in force, the privacy
 * mode kept in storage and its listeners, and the hint texts per business.
 */
public final class PermissionConfig {
    private static volatile PermissionConfig instance;

    public final CIPStorageCenter storage;
    public final Set<PrivacyModeListener> listeners = new CopyOnWriteArraySet<>();
    /** Hint texts for the permission dialog, keyed by business id. */
    public final Map<String, PermissionHints> hints = new ConcurrentHashMap<>();
    /** False until a permission config is loaded. */
    public volatile boolean enabled;
    public volatile boolean privacyMode;

    private PermissionConfig(Context context) {
        storage = CIPStorageCenter.instance(context, "privacy_config");
        privacyMode = storage.getBoolean("is_privacy_mode", false);
    }

    public static PermissionConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (PermissionConfig.class) {
                if (instance == null) {
                    instance = new PermissionConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public void notifyPrivacyModeChanged(boolean privacyMode) {
        for (PrivacyModeListener listener : listeners) {
            listener.onPrivacyModeChanged(privacyMode);
        }
    }
}
