/*
 * Converts the trace-record list to and from JSON with the manager's Gson so that storage can hold
 * it. A parse failure is logged and returns null, which loadTraceFromStorage replaces with an
 * empty list.
 */
package com.meituan.metrics.traffic;

import com.meituan.android.cipstorage.ValueSerializer;
import com.meituan.android.common.kitefly.KiteflyTypeToken;
import com.meituan.android.common.metricx.utils.MetricxLogs;

import java.util.LinkedList;

public final class BgTraceSerializer implements ValueSerializer {
    public final BgSysTrafficManager manager;

    public BgTraceSerializer(BgSysTrafficManager manager) {
        this.manager = manager;
    }

    @Override
    public final String serializeAsString(Object value) {
        // The cast makes any value that is not a LinkedList throw ClassCastException.
        return this.manager.gson.toJson(((LinkedList)value));
    }

    @Override
    public final Object deserializeFromString(String content) {
        try {
            return (LinkedList) this.manager.gson.fromJson(content, new KiteflyTypeToken().getType());
        } catch (Throwable e) {
            MetricxLogs.getLogger().logArgs("TrafficBgSysManager", new Object[]{"deserializeFromString error:", e});
            return null;
        }
    }
}
