package com.meituan.android.cipstorage;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fallback of a channel while the key-value engine is not initialized: one SharedPreferences
 * file per storage type.
 */
public final class SpStorage {
    private final String channel;
    private final Map<ChangeListener, SharedPreferences.OnSharedPreferenceChangeListener> bridges = new HashMap<>();

    public SpStorage(String channel) {
        this.channel = channel;
    }

    private SharedPreferences prefs(StorageType type) {
        String user = type.isUserRelated ? CipStorageUtils.getUserDirName() : "common";
        String name = "cips_" + channel + "_" + (type.isStorage ? "s" : "c") + "_" + user;
        return CipStorageUtils.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue, StorageType type) {
        return prefs(type).getBoolean(key, defaultValue);
    }

    public byte[] getBytes(String key, StorageType type) {
        String value = getString(key, type);
        return value == null ? null : value.getBytes(StandardCharsets.ISO_8859_1);
    }

    public double getDouble(String key, double defaultValue, StorageType type) {
        return Double.longBitsToDouble(prefs(type).getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    public float getFloat(String key, float defaultValue, StorageType type) {
        return prefs(type).getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue, StorageType type) {
        return prefs(type).getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue, StorageType type) {
        return prefs(type).getLong(key, defaultValue);
    }

    public String getString(String key, StorageType type) {
        return prefs(type).getString(key, null);
    }

    public String getString(String key, String defaultValue, StorageType type) {
        return prefs(type).getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue, StorageType type) {
        return prefs(type).getStringSet(key, defaultValue);
    }

    public boolean isExist(String key, StorageType type) {
        return prefs(type).contains(key);
    }

    public boolean remove(String key, StorageType type) {
        return prefs(type).edit().remove(key).commit();
    }

    public boolean saveBoolean(String key, boolean value, StorageType type) {
        return prefs(type).edit().putBoolean(key, value).commit();
    }

    public boolean saveDouble(String key, double value, StorageType type) {
        return prefs(type).edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean saveFloat(String key, float value, StorageType type) {
        return prefs(type).edit().putFloat(key, value).commit();
    }

    public boolean saveInt(String key, int value, StorageType type) {
        return prefs(type).edit().putInt(key, value).commit();
    }

    public boolean saveLong(String key, long value, StorageType type) {
        return prefs(type).edit().putLong(key, value).commit();
    }

    public boolean saveString(String key, String value, StorageType type) {
        return prefs(type).edit().putString(key, value).commit();
    }

    public boolean saveSet(String key, Set<String> value, StorageType type) {
        return prefs(type).edit().putStringSet(key, value).commit();
    }

    public void clearByTypes(List<StorageType> types) {
        for (StorageType type : types) {
            prefs(type).edit().clear().commit();
        }
    }

    public synchronized void registerCIPStorageChangeListener(ChangeListener listener, StorageType type) {
        SharedPreferences.OnSharedPreferenceChangeListener bridge = (prefs, key) -> listener.onChanged(channel, key);
        bridges.put(listener, bridge);
        prefs(type).registerOnSharedPreferenceChangeListener(bridge);
    }

    public synchronized void unregisterCIPStorageChangeListener(ChangeListener listener, StorageType type) {
        SharedPreferences.OnSharedPreferenceChangeListener bridge = bridges.remove(listener);
        if (bridge != null) prefs(type).unregisterOnSharedPreferenceChangeListener(bridge);
    }
}
