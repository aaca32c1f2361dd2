package com.meituan.android.time.retrofit;

/**
 * The time server's answer to SntpTimeService.getStandardNetTime: its clock, in ms since the epoch.
 */
public final class SntpNetWorkResult {
    /**
     * This stays 0 when the answer lacks the field, since Gson leaves the default.
     */
    public long data;
}
