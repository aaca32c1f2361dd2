package com.meituan.metrics.util;

/**
 * The device's performance class, from its device score.
 */
public enum DeviceLevel {
    /**
     * LOW, MIDDLE and HIGH are declared in rising order after UN_KNOW.
     */
    UN_KNOW, LOW, MIDDLE, HIGH
}
