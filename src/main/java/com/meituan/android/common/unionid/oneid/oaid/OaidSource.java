/*
 * Tells where an OAID value came from: a file or the system.
 */
package com.meituan.android.common.unionid.oneid.oaid;

public enum OaidSource {
    FILE
    , SYSTEM
}
