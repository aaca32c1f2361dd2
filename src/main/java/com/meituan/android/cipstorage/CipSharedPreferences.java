/*
 * Adapts a CIPStorageCenter to Android's SharedPreferences interface for one fixed StorageType.
 * Every read is forwarded to the center with that type, and edits go through a new StorageEditor
 * bound to this object. Change callbacks from the center arrive in onChanged and are relayed to
 * the registered preference listeners. The object registers itself with the center only while at
 * least one listener is present.
 */
package com.meituan.android.cipstorage;

import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CipSharedPreferences implements SharedPreferences, ChangeListener {

    public static final SparseArray<CipSharedPreferences> sharedCache = new SparseArray<>();
    public final CIPStorageCenter center;
    public final StorageType storageType;
    /**
     * Null while no listener is registered; registration and unregistration use this null state to
     * decide when to attach to or detach from the center.
     */
    public ArrayList listeners;

    public CipSharedPreferences(CIPStorageCenter center, StorageType storageType) {
        this.center = center;
        this.storageType = storageType;
    }

    @Override
    public final void onChanged(String itemName, String key) {
        List listeners;
        // The list is copied under the lock and callbacks run outside it, so a listener may
        // register or unregister during dispatch without affecting the current loop.
        synchronized (this) {
            if (this.listeners == null) {
                listeners = Collections.emptyList();
            } else {
                listeners = new ArrayList<>(this.listeners);
            }
        }

        for (Object item : listeners) {
            OnSharedPreferenceChangeListener listener = (OnSharedPreferenceChangeListener) item;
            listener.onSharedPreferenceChanged(this, key);
        }
    }

    @Override
    public final boolean contains(String key) {
        return center.isExist(key, storageType);
    }

    @Override
    public final Editor edit() {
        return new StorageEditor(this);
    }

    @Override
    public final Map getAll() {
        return center.getAll(storageType);
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        return center.getBoolean(key, defValue, storageType);
    }

    @Override
    public final float getFloat(String key, float defValue) {
        return center.getFloat(key, defValue, storageType);
    }

    @Override
    public final int getInt(String key, int defValue) {
        return center.getInteger(key, defValue, storageType);
    }

    @Override
    public final long getLong(String key, long defValue) {
        return center.getLong(key, defValue, storageType);
    }

    @Override
    public final String getString(String key, String defValue) {
        return center.getString(key, defValue, storageType);
    }

    @Override
    public final Set getStringSet(String key, Set<String> defValue) {
        return center.getStringSet(key, defValue, storageType);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (this) {
            // The first listener triggers the single registration with the center; later listeners
            // only join the list.
            if (listeners == null) {
                listeners = new ArrayList<>();
                center.registerCIPStorageChangeListener(this, storageType);
            }
            // A listener already present is not added twice, so it is notified once per change.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (this) {
            if (listeners != null) {
                listeners.remove(listener);
                // Once the last listener is gone the center is detached and the list reset to
                // null, so the next registration attaches again.
                if (listeners.isEmpty()) {
                    center.unregisterCIPStorageChangeListener(this, storageType);
                    listeners = null;
                }
            }
        }
    }
}
