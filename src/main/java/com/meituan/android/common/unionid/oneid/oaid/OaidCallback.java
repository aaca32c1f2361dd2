package com.meituan.android.common.unionid.oneid.oaid;

/**
 * Told the device's OAID once it is read, or why it could not be.
 */
public interface OaidCallback {
    /**
     * OaidManager passes mChanged as isEnable and the limited flag as isHms.
     */
    void onSuccuss(boolean isEnable, String oaid, boolean isHms);

    void onFail(String errInfo);
}
