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
    /**
     * 0 when unset.
     */
    public int type;
    public String unionid;
    /** The device uuid the kernel's clients add to a request that names none (none unless set). */
    public String uuid;
    /** The count the start-up hands the shared privacy holder (TypedHolder); -1 when unset. */
    public int count = -1;

    public int getType() {
        return type;
    }

    /**
     * -1 when no count was set, so callers can tell unset from 0.
     */
    public int getCount() {
        return count;
    }

    public String getUnionid() {
        return unionid;
    }

    /**
     * Null unless set.
     */
    public String getUuid() {
        return uuid;
    }
}
