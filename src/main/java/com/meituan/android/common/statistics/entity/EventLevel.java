package com.meituan.android.common.statistics.entity;

/**
 * How soon an analytics event is to be reported; cached events keep theirs until they are sent.
 * Only the level the code names is here.
 */
public enum EventLevel {
    /**
     * Automatic page views are written at this level.
     */
    URGENT
}
