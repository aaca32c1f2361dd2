/*
 * A callback decides whether the loader counts as ready, after the native library load and hook
 * init have been tried. loadSo is synchronized, so concurrent callers run one at a time. Once
 * initialized has been set, every later call returns true at once.
 */
package com.meituan.miscmonitor.util;

import com.meituan.android.common.metricx.HookSettings;
import com.meituan.android.common.metricx.bytehook.ByteHook;
import com.meituan.android.common.metricx.bytehook.ByteHookConfig;
import com.meituan.android.common.metricx.utils.NativeLibLoader;
import com.meituan.miscmonitor.callback.LoadCallback;
import com.meituan.metrics.NativeToolsState;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads the native hook library once per process and records the outcome in
 * NativeToolsState.getInstance().hookState.
 */
public abstract class InternalSoLoader {

    /**
     * Set only from the callback's answer, so while it is false each call runs loadSo's body
     * again.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static boolean loaded;

    public static synchronized boolean loadSo(LoadCallback callback) {

        if (initialized.get()) {
            return true;
        }

        // The system log library is loaded first; a failure here is ignored and does not stop the
        // hook load.
        try {
            System.loadLibrary("log");
        } catch (Throwable ignored) {
        }

        boolean loadSo = false;
        // state 1000: hook library not loaded yet; 1001: loaded and initialized;
        // 1002: loading failed; 1003: init failed
        if (NativeToolsState.getInstance().hookState == 1000) {
            try {
                // Only a return value of 3 counts as loaded; a thrown error is handled like any
                // other failed load.
                loaded = NativeLibLoader.loadLibrary("metricx_nativetools", null) == 3;
            } catch (Throwable t) {
                loaded = false;
                NativeToolsState.getInstance().hookState = 1002;
            }
            if (loaded) {
                try {
                    // The hook engine is initialized only after a successful load, and the state
                    // moves to 1001 only if init returns without throwing.
                    ByteHookConfig config = new ByteHookConfig();
                    config.mode = 1;
                    HookSettings.hook.init(config);
                    NativeToolsState.getInstance().hookState = 1001;
                } catch (Throwable t) {
                    NativeToolsState.getInstance().hookState = 1003;
                }
            } else {
                NativeToolsState.getInstance().hookState = 1002;
            }
        } else {
            ByteHook hook = HookSettings.hook;
        }
        // The returned value comes from callback.isEnabled(), not from the load outcome. With a
        // null callback it is false, so initialized stays false and the next call retries. On that
        // retry hookState is no longer 1000, so the library is not loaded again and only the
        // callback is asked anew. For example, a successful load with an enabled callback returns
        // true and sets initialized, while the same load with a disabled callback returns false.
        if (callback != null) {
            loadSo = callback.isEnabled();
        }

        loaded = loadSo;
        initialized.set(loadSo);
        _COROUTINE.a.K(4, "Metrics.InternalSoLoader", "load res: " + loaded);
        return loaded;
    }


}
