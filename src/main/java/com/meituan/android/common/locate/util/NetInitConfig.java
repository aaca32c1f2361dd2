package com.meituan.android.common.locate.util;

import android.content.Context;

import com.meituan.android.privacy.interfaces.NetPrivacyConfig;

/**
 * What the network stack is started with: the application context and its privacy settings.
 */
public final class NetInitConfig {
    public Context context;
    public NetPrivacyConfig privacyConfig;
}
