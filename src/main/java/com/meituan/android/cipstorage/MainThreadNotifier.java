package com.meituan.android.cipstorage;

/**
 * Delivers a change of a storage module to its listeners on the main thread.
 */
public final class MainThreadNotifier implements Runnable {
    public final int kind;
    public final StorageModule module;
    public final String key;
    public final boolean emptyKey;

    public MainThreadNotifier(int kind, StorageModule module, String key, boolean emptyKey) {
        this.kind = kind;
        this.module = module;
        this.key = key;
        this.emptyKey = emptyKey;
    }

    /**
     * Runs on whichever thread executes it; this class does no thread switching itself.
     */
    @Override
    public void run() {
        module.notifyListeners(key, emptyKey);
    }
}
