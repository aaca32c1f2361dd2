/*
 * Static helpers for sizing and filling string-keyed maps.
 */
package com.meituan.android.common.statistics.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class LXCollectionUtils {

    private LXCollectionUtils() {
    }

    public static int getHashMapInitialCapacity(int maxExpectedSize) {
        // Keeps the expected count under the 0.75 load factor so the map does not resize, e.g. 12
        // gives 12/0.75+1 = 17.
        return (int) (maxExpectedSize / 0.75f + 1.0f);
    }

    public static void putToMapIfNotEmpty(@NonNull Map<String, ? super String> map, @NonNull String key, @Nullable String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
