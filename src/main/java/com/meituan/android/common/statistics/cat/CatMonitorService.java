/*
 * Supplies the base monitor service with the device's locally stored one-id as its union id, taken
 * from a handler fetched once at construction.
 */
package com.meituan.android.common.statistics.cat;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.android.common.unionid.oneid.OneIdHandler;

@Deprecated
public class CatMonitorService extends BaseMonitorService {
    private OneIdHandler mOneIdHandler;

    public CatMonitorService(Context context, int appId) {
        super(context, appId);
        this.mOneIdHandler = OneIdHandler.getInstance(context);
    }

    @Override
    public String getUnionid() {
        // Falls back to an empty string when no handler was obtained in the constructor.
        if (this.mOneIdHandler != null) {
            return this.mOneIdHandler.getLocalOneId();
        }
        return "";
    }
}
