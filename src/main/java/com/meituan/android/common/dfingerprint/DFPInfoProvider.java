package com.meituan.android.common.dfingerprint;

/**
 * What the device fingerprint is made with, as the app supplies it: its ids (UUID, dpid, push
 * token, magic number), its channel and business, and its optional extra.
 */
public interface DFPInfoProvider {
    String getPushToken();

    String getChannel();

    String getMagicNumber();

    String business();

    String dpid();

    String optional();

    String source();

    String getUUID();
}
