package com.meituan.metrics.util;

import android.app.ActivityManager;
import android.content.Context;

import com.meituan.android.cipstorage.ValueSerializer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Device facts the device score is computed from (CPU count, total memory), and the stored form
 * of the per-CPU-part scores.
 */
public final class ChannelUsage {

    /** Stores the CPU part scores as a JSON object of part name to score. */
    public static final ValueSerializer cpuPartScoresType = new ValueSerializer() {
        @Override
        public String serializeAsString(Object value) {
            return new JSONObject((Map) value).toString();
        }

        @Override
        public Object deserializeFromString(String serializedValue) {
            // ConcurrentHashMap rejects null keys and values; getDouble never returns null.
            ConcurrentHashMap<String, Double> scores = new ConcurrentHashMap<>();
            try {
                JSONObject json = new JSONObject(serializedValue);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // getDouble also reads numeric strings. A non-number value throws and ends the
                    // loop, but the parts read before it are kept.
                    scores.put(key, json.getDouble(key));
                }
            } catch (JSONException ignored) {
                // A damaged entry reads as no stored scores.
            }
            return scores;
        }
    };

    private ChannelUsage() {
    }

    public static int getCpuCount() {
        // This counts the processors available to the VM now, which can be fewer than the device
        // has.
        return Runtime.getRuntime().availableProcessors();
    }

    /** The device's total memory in bytes, or 0 when the system does not tell. */
    public static long getMemorySize(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // The result is in bytes; ActivityUtil divides by 1024 * 1024 for MB.
        return info.totalMem;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing is left to do with a stream that does not close.
            }
        }
    }
}
