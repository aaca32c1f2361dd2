/*
 * An enum with no constants that only holds a shared array of two level codes.
 */
package com.meituan.android.common.utils.mtguard.MTGLog;

public enum LogLevel {
    ;

    public static final int[] levelCodes = {1, 2};
}
