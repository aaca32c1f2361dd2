package com.meituan.android.privacy.impl.config;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.privacy.interfaces.PrivacyModeListener;

import org.json.JSONException;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The privacy settings of the app process: whether a permission config is in force, the privacy
 * mode kept in storage and its listeners, and the hint texts per business.
 */
public final class PermissionConfig {
    /**
     * Volatile, so the double-checked getInstance publishes a fully built instance.
     */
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
        // Read once here. A later write to storage does not change the field unless the field is
        // set too.
        privacyMode = storage.getBoolean("is_privacy_mode", false);
    }

    public static PermissionConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (PermissionConfig.class) {
                if (instance == null) {
                    // The application context is kept when there is one, so a passed activity
                    // isn't held by the singleton. The first caller's context wins.
                    instance = new PermissionConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    /** The config text saved under this id (MMKVStorageOperator.sync saves them), or null. */
    public static String savedConfig(String id) {
        // Reads instance without creating it, so before the first getInstance every id counts as
        // unsaved.
        PermissionConfig config = instance;
        return config == null || id == null ? null : config.storage.getString("config_" + id, null);
    }

    /** The config saved under this id, parsed; null when none is saved or its text does not parse. */
    public static StorageSharedPreferences parseConfig(String id, boolean frozen) {
        String text = savedConfig(id);
        try {
            // Malformed text gives null, the same as a missing config, so callers can't tell the
            // two apart.
            return text == null ? null : StorageSharedPreferences.parse(text, frozen);
        } catch (JSONException e) {
            return null;
        }
    }

    public void notifyPrivacyModeChanged(boolean privacyMode) {
        // The CopyOnWriteArraySet lets a listener remove itself during this loop. Listeners are
        // called on the caller's thread.
        for (PrivacyModeListener listener : listeners) {
            listener.onPrivacyModeChanged(privacyMode);
        }
    }
}
