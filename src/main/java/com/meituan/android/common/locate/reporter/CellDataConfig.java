package com.meituan.android.common.locate.reporter;

/**
 * Whether sending cell-side device data is limited: when it is, base and extra device info go
 * only with instant requests.
 */
public final class CellDataConfig {
    public static final CellDataConfig instance = new CellDataConfig();

    /**
     * Starts false, meaning no limit, and is read per request, so a change applies to the next
     * request.
     */
    public volatile boolean limited;
}
