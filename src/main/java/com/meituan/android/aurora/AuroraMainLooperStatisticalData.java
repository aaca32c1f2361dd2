/*
 * Container mapping string keys to AuroraMainLooperRecord entries; clear and isEmpty act only on
 * that map and leave id untouched.
 */
package com.meituan.android.aurora;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据类
 */
@Keep
class AuroraMainLooperStatisticalData {
    @SuppressWarnings("unused")
    public int id;
    /**
     * Gson writes and reads this map under the JSON name primary.
     */
    @SerializedName("primary")
    public Map<String, AuroraMainLooperRecord> primaryRecordMap;

    public AuroraMainLooperStatisticalData() {
        // ConcurrentHashMap allows concurrent updates but rejects null keys and values.
        primaryRecordMap = new ConcurrentHashMap<>();
    }

    /**
     * 清除数据
     */
    public void clear() {
        primaryRecordMap.clear();
    }

    /**
     * if is empty
     *
     * @return boolean 判断是否有数据
     */
    public boolean isEmpty() {
        return primaryRecordMap.isEmpty();
    }
}
