/*
 * Task whose runTask only takes and releases its own monitor, under SafeRunnable's failure
 * handling.
 */
package com.meituan.android.privacy.impl.config;

public final class LockedTask extends SafeRunnable {

    public final MMKVStorageOperator manager;

    public LockedTask(MMKVStorageOperator manager) {
        this.manager = manager;
    }

    @Override
    public final void runTask() {
        synchronized (this) {
        }
    }
}
