package com.meituan.android.common.unionid.oneid.oaid;

/**
 * One OAID read from the device: the id, whether ad tracking is limited, and why it failed.
 */
public final class OaidResult {
    public boolean success;
    public String oaid;
    public boolean limited;
    public String errorMsg;

    /**
     * Stores the four values as given; none is checked or replaced, so nulls pass straight
     * through.
     */
    public OaidResult(boolean success, String oaid, boolean limited, String errorMsg) {
        this.success = success;
        this.oaid = oaid;
        this.limited = limited;
        this.errorMsg = errorMsg;
    }
}
