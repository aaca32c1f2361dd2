package com.meituan.passport.utils;

/**
 * Holds one value that is filled in after the holder is handed on.
 */
public class ValueHolder {
    /**
     * Starts null; readers must allow for it not being set yet.
     */
    public Object value;
}
