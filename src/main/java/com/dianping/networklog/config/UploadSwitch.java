package com.dianping.networklog.config;

/**
 * Switches of the log upload: whether each upload's size and result are reported as an anomaly
 * sample.
 */
public final class UploadSwitch {

    public static final UploadSwitch INSTANCE = new UploadSwitch();

    /**
     * On unless turned off; volatile, so a change made on one thread reaches every other.
     */
    public volatile boolean snifferEnabled = true;
}
