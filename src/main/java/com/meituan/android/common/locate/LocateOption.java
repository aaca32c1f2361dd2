package com.meituan.android.common.locate;

/**
 * Options for the assist locator: which third-party locator (assist_type_amap, _baidu,
 * _tencent), its accuracy mode and its interval in milliseconds.
 */
public class LocateOption {
    public String assistLocType;
    public String assistLocMode;
    /**
     * This is in milliseconds; left unset it is 0.
     */
    public long assistLocInterval;
}
