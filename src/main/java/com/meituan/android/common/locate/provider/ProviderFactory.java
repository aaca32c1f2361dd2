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
    /** The same facts under the names other readers use: the process name, and the main-process flag. */
    public final String processName;
    public final boolean isMainProcess;

    private ProviderFactory(Context context) {
        this.processName = ProcessUtils.getCurrentProcessName(context);
        this.processInfo = " process:" + processName;
        this.mainProcess = ProcessUtils.isMainProcess(context);
        this.isMainProcess = mainProcess;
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
