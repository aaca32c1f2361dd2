package com.meituan.passport.pojo;

import com.meituan.passport.clickaction.ClickActionHolder;

/**
 * One named parameter of a passport request, its value read from the holder when the request is
 * built.
 */
public class KeyValue {
    public String key;
    /**
     * This is the holder rather than its value: it is read when the request is built.
     */
    public ClickActionHolder value;

    public KeyValue(String key, ClickActionHolder value) {
        this.key = key;
        this.value = value;
    }
}
