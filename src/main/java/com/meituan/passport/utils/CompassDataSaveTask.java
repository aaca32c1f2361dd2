/*
 * Writes a compass payload to storage under KEY_COMPASS_DATA, the key
 * LoginDynamicConfigUtil.loadCompassData reads, so its getters can fall back to it when their
 * in-memory fields are empty.
 */
package com.meituan.passport.utils;

import com.meituan.passport.pojo.CompassData;
import com.sankuai.meituan.location.collector.utils.ContextHolder;

public final class CompassDataSaveTask implements Runnable {
    static final String COMPASS_SAVE_NAME = "passport_save_compass_data";
    private static final String KEY_COMPASS_DATA = "KEY_COMPASS_DATA";
    public final CompassData.Data compassData;

    public CompassDataSaveTask(CompassData.Data data) {
        this.compassData = data;
    }

    @Override
    public void run() {
        org.koin.core.instance.c.C(ContextHolder.context).setParcelable(KEY_COMPASS_DATA, this.compassData);
    }
}
