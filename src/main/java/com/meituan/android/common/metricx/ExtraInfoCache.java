/*
 * Holds shared extra values and copies them into a JSON report, dropping timed pairs whose end
 * mark is over a minute old.
 */
package com.meituan.android.common.metricx;

import com.meituan.metrics.util.TimeUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public abstract class ExtraInfoCache {

    private static final String TAG_B = "-B";
    private static final String TAG_E = "-E";
    public static final ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<String, Object>();

    static {
        new ConcurrentHashMap<String, Object>();
    }

    /**
     * Each entry is checked before copying, and a failing put is printed before the loop moves on.
     * ConcurrentHashMap's weakly consistent iterator allows removals during this loop.
     */
    public static void appendExtras(JSONObject json) {
        if (!extras.isEmpty()) {
            long now = TimeUtil.currentTimeMillisSNTP();
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                try {
                    if (!removeIfExpired(e.getKey(), e.getValue(), now)) {
                        json.put(e.getKey(), e.getValue());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    /**
     * Example: "load-E" holding now-61000 removes both "load-E" and "load-B" and returns true. A
     * "-B" key never expires on its own here.
     */
    public static boolean removeIfExpired(String key, Object value, long now) {
        if ((value instanceof Long) &&
                (key != null) &&
                key.endsWith(TAG_E) &&
                (now - (Long) value) > 60 * 1000) {
            extras.remove(key);
            String btag = key.replace(TAG_E, TAG_B);
            extras.remove(btag);
            return true;
        }

        return false;
    }
}
