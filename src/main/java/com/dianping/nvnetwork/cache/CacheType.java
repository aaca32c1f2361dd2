/*
 * Lists cache policies; DefaultCache times NORMAL, HOURLY, DAILY and CRITICAL.
 */
package com.dianping.nvnetwork.cache;

public enum CacheType {
    DISABLED,
    NORMAL,
    HOURLY,
    DAILY,
    SERVICE,
    CRITICAL,
    FORCE
}
