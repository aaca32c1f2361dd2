package com.meituan.android.common.locate.util;

/** Two values set together (LocateExecutor.setValues). */
public final class ValuePair {
    /**
     * Both null until set; nothing here ties the two together.
     */
    public Object first;
    public Object second;
}
