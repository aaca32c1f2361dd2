/*
 * Backs one trace's stored values. resolve merges two stored JSON maps for a UriDetailTrace, while
 * the ValueSerializer methods convert a SysSummaryTrace's LinkedList to and from JSON with that
 * trace's gson. Each method casts trafficCache to the type it needs, so an instance wrapping the
 * other trace type fails with ClassCastException in those methods.
 */
package com.meituan.metrics.traffic.trace;

import com.meituan.android.cipstorage.ValueSerializer;
import com.meituan.android.common.kitefly.KiteflyTypeToken;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.traffic.BaseTrafficTrace;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public final class TrafficCacheSerializer implements TraceStringResolver, ValueSerializer {
    public final BaseTrafficTrace trafficCache;

    public TrafficCacheSerializer(BaseTrafficTrace caches) {
        this.trafficCache = caches;
    }

    /**
     * Merges two stored maps. Keys present in both are summed into newValue's map, and keys only
     * in key's map are copied into it. For example, {a:1,b:2} with {a:5} gives {a:6,b:2}.
     */
    @Override
    public String resolve(String key, String newValue) {
        UriDetailTrace caches = (UriDetailTrace) this.trafficCache;
        HashMap<String, Long> hashMap1 = UriDetailTrace.loadMap(caches, key);
        HashMap<String, Long> hashMap2 = UriDetailTrace.loadMap(caches, newValue);
        // A null or empty first map returns newValue as is, and a null or empty second map returns
        // key as is, so nothing is merged.
        if (hashMap1 != null && hashMap1.size() != 0) {
            if (hashMap2 != null && hashMap2.size() != 0) {
                for (Map.Entry<String, Long> entry : hashMap1.entrySet()) {
                    String key2 = entry.getKey();
                    if (hashMap2.containsKey(key2)) {
                        long value = entry.getValue().longValue();
                        // Plain long addition, so sums past Long.MAX_VALUE wrap negative.
                        hashMap2.put(key2, Long.valueOf(value + hashMap2.get(key2).longValue()));
                    } else {
                        hashMap2.put(key2, entry.getValue());
                    }
                }
                // A gson failure yields "" rather than either input.
                try {
                    return caches.gson.toJson(hashMap2);
                } catch (Throwable th) {
                    return "";
                }
            }
            return key;
        }
        return newValue;
    }

    @Override
    public Object deserializeFromString(String string) {
        SysSummaryTrace cache = (SysSummaryTrace) this.trafficCache;
        LinkedList result = null;
        try {
            result = (LinkedList) cache.gson.fromJson(string, new KiteflyTypeToken().getType());
        } catch (Throwable e) {
            MetricxLogs.getLogger().logError(cache.name, e);
        }
        return result;
    }

    @Override
    public String serializeAsString(Object obj) {
        // obj must be a LinkedList or the cast throws.
        return ((SysSummaryTrace) this.trafficCache).gson.toJson((LinkedList) obj);
    }
}
