/*
 * Pushes remote configuration into frame-sampling settings and keeps typed values in a key-value
 * storage. onConfigUpdated's effect depends on mode: mode 0 copies two flags into static
 * ScrollHitchMetrics fields, and any other mode persists trafficRemoveChannelEnable under the
 * "enable" key. removeChannelFiles reads that same stored key, default false, so it does nothing
 * until such an update has stored true. The typed get and put helpers choose the storage call from
 * the runtime type of the value and build the key with the same y.g(key, sp) expression, so a put
 * and a get with equal key and sp arguments address the same entry.
 */
package com.meituan.metrics.sampler.fps;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.foundation.text.selection.y;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.CallTimeStats;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.metricx.config.MetricXConfigBean;
import com.meituan.android.common.metricx.config.MetricXConfigListener;
import com.meituan.metrics.MetricsContextHolder;

import java.io.File;
import java.util.Map;

public final class FpsConfigStorage implements MetricXConfigListener {

    /**
     * Chooses the branch of onConfigUpdated: 0 updates the static hitch flags, and every other
     * value writes the persisted channel flag.
     */
    public final int mode;

    public FpsConfigStorage(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onConfigUpdated(MetricXConfigBean config) {
        switch (mode) {
            case 0:
                // These fields are static, so all samplers share them; beginPageSampling reads
                // aggregatorEnabled only when it builds a new hitch record, so a change reaches
                // pages entered after this call.
                ScrollHitchMetrics.aggregatorEnabled = config.frameMetricsAggregatorEnable;
                ScrollHitchMetrics.crossEnabled = config.crossEnable;
                break;
            default:
                // Same storage name and key that removeChannelFiles reads, so the flag outlives
                // this listener and the process.
                CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance((Context) MetricsContextHolder.getInstance().context,
                        "traffic_remove_channel_horn", 2);
                cipStorageCenter.setBoolean("enable", config.trafficRemoveChannelEnable);
                break;
        }
    }

    /**
     * The type of def_value picks the getter, e.g. a Long 5L calls getLong with 5L as fallback; a
     * null or any other type skips storage and returns def_value unchanged.
     */
    public static Object getStoredValue(CIPStorageCenter storage, String key, String sp, Object def_value) {
        Object result = def_value;
        if (def_value instanceof Integer) {
            result = storage.getInteger(y.g(key, sp), ((Integer) def_value).intValue());
        } else if (def_value instanceof Long) {
            result = storage.getLong(y.g(key, sp), ((Long) def_value).longValue());
        } else if (def_value instanceof Boolean) {
            result = storage.getBoolean(y.g(key, sp), ((Boolean) def_value).booleanValue());
        } else if (def_value instanceof String) {
            result = storage.getString(y.g(key, sp), ((String) def_value));
        }
        return result;
    }

    /**
     * Matches a substring anywhere in the key, not a prefix: "fps" matches both "page_fps_n" and
     * "fps"; only entries returned for STORAGE_ONLY are examined.
     */
    public static void removeKeysContaining(CIPStorageCenter storage, String keywords) {
        Map<String, ?> sharedPreferences = storage.getAll(StorageType.STORAGE_ONLY);
        for (Map.Entry<String, ?> entry : sharedPreferences.entrySet()) {
            String key = entry.getKey();
            if (entry.getKey().contains(keywords)) {
                storage.remove(key);
            }
        }
    }

    public static void removeChannelFiles(Context context, String prefix) {
        // Stored default is false, so the scan runs only after onConfigUpdated in a non-zero mode
        // stored true.
        if (CIPStorageCenter.instance(context, "traffic_remove_channel_horn", 2).getBoolean("enable", false)) {
            Map<String, CallTimeStats> usage = CIPStorageCenter.scanChannelUsage(context, false, false);
            if (usage != null && usage.size() > 0) {
                for (String key : usage.keySet()) {
                    // Prefix test, so an empty prefix matches every non-empty channel key.
                    if (!TextUtils.isEmpty(key) && key.startsWith(prefix)) {
                        // Both the default path and the STORAGE_USER path are looked up per
                        // matching key, and each non-null one has its parent directory handed to
                        // c.w.
                        File nomalFile = CIPStorageCenter.requestFilePath(context, key, null);
                        if (nomalFile != null) {
                            org.koin.core.instance.c.w(nomalFile.getParentFile());
                        }
                        File userFile = CIPStorageCenter.requestFilePath(context, key, null, StorageType.STORAGE_USER);
                        if (userFile != null) {
                            org.koin.core.instance.c.w(userFile.getParentFile());
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of getStoredValue; a null value or one of another type is not written at all.
     */
    public static void putStoredValue(CIPStorageCenter storage, String key, String sp, Object value) {
        if (value instanceof Integer) {
            storage.setInteger(y.g(key, sp), ((Integer) value).intValue());
        } else if (value instanceof Long) {
            storage.setLong(y.g(key, sp), ((Long) value).longValue());
        } else if (value instanceof Boolean) {
            storage.setBoolean(y.g(key, sp), ((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            storage.setString(y.g(key, sp), ((String) value));
        }
    }
}
