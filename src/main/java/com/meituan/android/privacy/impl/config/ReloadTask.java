/*
 * Restores the configuration from disk when the in-memory config's id is no longer valid. It reads
 * the stored current id, parses that config, and applies its payload to the manager. It then
 * installs the config as the manager's current one and records its id in dump.
 */
package com.meituan.android.privacy.impl.config;

import android.text.TextUtils;

import org.json.JSONException;

/**
 * 如果本地磁盘存储的标识 ID 发生改变，还原本地数据
 */
public final class ReloadTask extends SafeRunnable {

    public final MMKVStorageOperator manager;

    public ReloadTask(final MMKVStorageOperator manager) {
        this.manager = manager;
    }

    @Override
    public final void runTask() {
        final StorageSharedPreferences config = this.manager.config;
        if (config == null || config.frozen) {
            return;
        }
        final String id = config.id;
        // Proceeds only when the id is non-null and fails the validity check.
        if (id == null || MMKVStorageOperator.isValid(id)) {
            return;
        }
        this.manager.dump = null;
        // The empty block waits until no other thread holds the manager's lock before disk is
        // read.
        synchronized (this.manager) {
        }
        final String idOnDisk = this.manager.storage.storage.getString("current_config", null);
        // Because dump was cleared above, a missing stored id (null) matches here and ends the
        // task.
        if (TextUtils.equals(idOnDisk, this.manager.dump)) {
            return;
        }
        if (!MMKVStorageOperator.isValid(idOnDisk)) {
            return;
        }
        final StorageSharedPreferences configOnDisk = PermissionConfig.parseConfig(idOnDisk, false);
        if (configOnDisk == null) {
            return;
        }
        configOnDisk.id = idOnDisk;
        try {
            // A JSONException is only printed, and the parsed config is still installed below.
            this.manager.applyPayload(configOnDisk.payload);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        this.manager.config = configOnDisk;
        this.manager.dump = idOnDisk;
    }
}
