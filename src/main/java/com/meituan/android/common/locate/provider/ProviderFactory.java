package com.meituan.android.common.locate.provider;

import android.content.Context;

import com.sankuai.common.utils.ProcessUtils;

/**
 * Process-wide facts the location providers share: which process this is, as log text and as
 * a flag.
 */
public class ProviderFactory {
    private static volatile ProviderFactory instance;
    public final Object processInfo;
    public final boolean mainProcess;

    private ProviderFactory(Context context) {
        this.processInfo = " process:" + ProcessUtils.getCurrentProcessName(context);
        this.mainProcess = ProcessUtils.isMainProcess(context);
    }

    public static ProviderFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (ProviderFactory.class) {
                if (instance == null) {
                    instance = new ProviderFactory(context);
                }
            }
        }
        return instance;
    }
}
