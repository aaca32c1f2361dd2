package com.meituan.miscmonitor;

import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;

/**
 * The misc monitor's socket plugin, built with a kind number; the process's plugin is made on
 * first use, and the skyeye monitor keys use it as a module.
 */
public class SockMonitorPlugin implements SkyeyeModule {

    private static volatile SockMonitorPlugin instance;

    public final int kind;

    public SockMonitorPlugin(int kind) {
        this.kind = kind;
    }

    public static SockMonitorPlugin getInstance() {
        if (instance == null) {
            synchronized (SockMonitorPlugin.class) {
                if (instance == null) {
                    instance = new SockMonitorPlugin(0);
                }
            }
        }
        return instance;
    }
}
