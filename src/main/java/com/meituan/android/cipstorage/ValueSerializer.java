package com.meituan.android.cipstorage;

/**
 * 序列化工具解耦
 */
public interface ValueSerializer {
    /**
     * 序列化 value
     *
     * @param value value
     * @return 序列化后的字符串
     */
    String serializeAsString(Object value);

    /**
     * 反序列化 value
     *
     * @param serializedValue 序列化的字符串
     * @return 原始类型
     */
    Object deserializeFromString(String serializedValue);
}
