package com.sankuai.meituan.android.knb.bean;

/**
 * Error codes a bridge call can fail with.
 */
public enum KNBJsErrorInfo {
    /** A system API the call needs failed or is missing. */
    Error_8_System_Api(8);

    private final int errorCode;

    KNBJsErrorInfo(int errorCode) {
        // getErrorCode returns 8 for Error_8_System_Api, while its ordinal() is 0.
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
