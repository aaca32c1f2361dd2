package com.meituan.miscmonitor;

import android.util.Log;

import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;

import rx.functions.Action1;

/**
 * The misc monitor's socket plugin, built with a kind number; the process's plugin is made on
 * first use, and the skyeye monitor keys use it as a module. Kind 6 is the error handler of the
 * shark push service's bus subscription: an error is logged and dropped.
 */
public class SockMonitorPlugin implements SkyeyeModule, Action1<Throwable> {

    private static volatile SockMonitorPlugin instance;

    public final int kind;

    public SockMonitorPlugin(int kind) {
        this.kind = kind;
    }

    public static SockMonitorPlugin getInstance() {
        if (instance == null) {
            synchronized (SockMonitorPlugin.class) {
                if (instance == null) {
                    // getInstance always gives a kind 0 plugin; a kind 6 one must be built with
                    // the constructor.
                    instance = new SockMonitorPlugin(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void call(Throwable error) {
        // Logs the error whatever the kind, and doesn't rethrow it, so the subscription's error
        // ends here.
        Log.w("SockMonitorPlugin", "push bus subscription error", error);
    }
}
