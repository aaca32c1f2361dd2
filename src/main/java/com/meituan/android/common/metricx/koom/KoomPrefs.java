package com.meituan.android.common.metricx.koom;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.helpers.AppContextHolder;

/**
 * The heap-dump monitor's stored flags (such as whether its native library was loaded), kept in
 * the "metricx_koom" storage channel of the monitoring SDK's context.
 */
public final class KoomPrefs {
    private static final KoomPrefs INSTANCE = new KoomPrefs();

    public static KoomPrefs getInstance() {
        return INSTANCE;
    }

    public void putBoolean(String key, boolean value) {
        // Uses the holder's context at call time; before AppContextHolder.init that is null.
        CIPStorageCenter.instance(AppContextHolder.INSTANCE.context, "metricx_koom", 2).setBoolean(key, value);
    }
}
