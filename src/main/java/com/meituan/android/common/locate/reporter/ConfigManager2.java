package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.locate.util.LogUtils;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The locate SDK's remote config: what the config center sends is stored in the locate config
 * store (ConfigManager.getConfig), where the providers read it (for example "ble_scan_config_new",
 * "trigger_config_locate"); the listeners registered here are told after each change.
 */
public final class ConfigManager2 {
    /** Told of locate, track and collect config changes (listenerList is the same list). */
    public static final CopyOnWriteArrayList<ConfigChangeListener> listeners = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<ConfigChangeListener> listenerList = listeners;
    public static final CopyOnWriteArrayList alogListeners = new CopyOnWriteArrayList();
    public static volatile ReporterConfig reporterConfig;
    /** The keys of the store that their readers read with getLong, so a whole number is kept as a long. */
    private static final Set<String> LONG_KEYS = new HashSet<>(Arrays.asList("gears_post_timeout",
            "assist_loc_interval", "coll_wifiscan_duration", "past_time", "network_wait_time"));

    private ConfigManager2() {
    }

    /** The locate config store, or null without a context. */
    public static SharedPreferences getPreferences(Context context) {
        return context == null ? null : ConfigManager.getConfig(context);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return getPreferences(context);
    }

    public static void addConfigChangeListener(ConfigChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Stores each top-level key of the locate config as its own entry (objects as JSON text; whole
     * numbers as int, or as long for the keys read as long).
     */
    public static void parseLocateInnerConfig(Context context, String config) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null || config == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            SharedPreferences.Editor editor = preferences.edit();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer && !LONG_KEYS.contains(key)) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Integer || value instanceof Long) {
                    editor.putLong(key, ((Number) value).longValue());
                } else {
                    editor.putString(key, String.valueOf(value));
                }
            }
            editor.apply();
        } catch (Exception e) {
            LogUtils.d("parseLocateInnerConfig error: " + e.getMessage());
        }
    }

    public static void updateCollectConfig(String config) {
        store("collect_config", config);
    }

    public static void updateTrackConfig(String config) {
        store("track_config", config);
    }

    private static void store(String key, String config) {
        SharedPreferences preferences = getPreferences(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e);
        if (preferences != null) {
            preferences.edit().putString(key, config).apply();
        }
    }
}
