package com.meituan.miscmonitor;

import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;

/**
 * The misc monitor's patron holder, built with a kind number: the process's holder (kind 0) that
 * patron set-up runs on once, Babel's config, and a skyeye module for the operator-login monitor
 * keys.
 */
public class PatronsHolder implements SkyeyeModule {

    public static volatile PatronsHolder instance;
    /** Set once patron set-up has run in this process. */
    public static volatile boolean initialized;

    /** The union id Babel's config reports with: the network stack's. */
    public static String getUnionId() {
        return com.dianping.nvnetwork.NVGlobal.unionid();
    }

    public final int kind;

    public PatronsHolder(int kind) {
        this.kind = kind;
    }
}
