/*
 * The vendors DeviceRomUtil recognises; NULL means no source matched a vendor.
 */
package com.meituan.android.common.unionid.oneid.oaid;

public enum OemBrand {
    NULL
    ,HUAWEI
    ,XIAOMI
    ,OPPO
    ,VIVO
    ,SAMSUNG
}
