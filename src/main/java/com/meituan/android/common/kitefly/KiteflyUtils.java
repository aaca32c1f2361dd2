package com.meituan.android.common.kitefly;

import android.app.Application;

import com.meituan.android.common.locate.util.NetInitConfig;

/**
 * What the network kernel's holders are built from: the application and the net config that the
 * network start-up hands over.
 */
public final class KiteflyUtils {
    public static volatile Application application;
    public static volatile NetInitConfig netConfig;

    private KiteflyUtils() {
    }

    public static NetInitConfig getNetConfig() {
        return netConfig;
    }
}
