package com.meituan.android.cipstorage;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

public final class StorageModule implements ManagerMarker {

    public final String namespace;
    public final KeyValueStore store;

    public final ArrayList<ChangeListener> listeners = new ArrayList<>();


    public StorageModule(String namespace, int cipherMode, StorageType type) {
        this.namespace = namespace;
        String kvDir = StorageUtils.rootFor(type, false) + namespace + StorageUtils.kvDir;
        String objDirPrivate = StorageUtils.rootFor(type, false) + namespace + StorageUtils.objDir;
        String objDirPublic = StorageUtils.rootFor(type, true) + namespace + StorageUtils.objDir;
        store = new KeyValueStore(kvDir, objDirPrivate, objDirPublic, cipherMode);
    }

    /**
     * Listeners are copied under the lock so callbacks can add or remove listeners without a
     * concurrent modification error.
     */
    public final void notifyListeners(String key, boolean emptyKey) {
        ArrayList<ChangeListener> copy;
        synchronized (this.listeners) {
            copy = new ArrayList<>(this.listeners);
        }

        if (!copy.isEmpty()) {
            // Off the main thread, delivery is reposted to the main looper, so listeners are
            // always invoked on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new MainThreadNotifier(0, this, key, emptyKey));
            } else {
                for (ChangeListener listener : copy) {
                    // When emptyKey is true nothing is delivered even though the loop runs.
                    if (!emptyKey) listener.onChanged(namespace, key);
                }
            }
        }
    }

    public final boolean removeKey(String mmkvKey, int scope) {
        if (TextUtils.isEmpty(mmkvKey)) return false;

        // The key is checked before removal; an invalid key returns false without touching storage
        // or notifying.
        boolean success = KeyValueStore.isValidKey(mmkvKey) && store.mmkv.n(scope, mmkvKey);
        if (success) notifyListeners(mmkvKey, false);

        return success;
    }
}
