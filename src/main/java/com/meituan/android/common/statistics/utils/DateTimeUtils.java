/*
 * Formats a millisecond timestamp as an eight-digit yyyyMMdd string in the device's default time
 * zone, returning "" if formatting throws.
 */
package com.meituan.android.common.statistics.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    /*
     *   将long类型的时间转换为yyyyMMdd格式
     */
    public static String stmToDate(long timestamp) {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(timestamp));
        } catch (Exception e) {
            return "";
        }
    }
}
