package com.meituan.android.common.locate.util;

import android.content.Context;

import com.meituan.android.privacy.interfaces.NetPrivacyConfig;

/**
 * What the network stack is started with: the application context and its privacy settings, and
 * the app type and union id its reports carry (0 and none unless set).
 */
public final class NetInitConfig {
    public Context context;
    public NetPrivacyConfig privacyConfig;
    public int type;
    public String unionid;

    public int getType() {
        return type;
    }

    public String getUnionid() {
        return unionid;
    }
}
