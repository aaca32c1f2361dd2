package com.meituan.android.common.locate.provider;

import android.content.Context;

import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Process-wide facts the location providers share: which process this is, as log text and as
 * a flag. The same class is the image loader's request tracker (the connectivity receiver, util.m
 * kind 2, restarts its requests): requests the running ones, paused while they wait, and
 * pendingRequests those queued while paused.
 */
public class ProviderFactory {
    private static volatile ProviderFactory instance;
    public final Object processInfo;
    public final boolean mainProcess;
    /** The same facts under the names other readers use: the process name, and the main-process flag. */
    public final String processName;
    public final boolean isMainProcess;
    public final Set<Object> requests = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean paused;
    public final List<Object> pendingRequests = new ArrayList<>();

    private ProviderFactory(Context context) {
        this.processName = ProcessUtils.getCurrentProcessName(context);
        this.processInfo = " process:" + processName;
        this.mainProcess = ProcessUtils.isMainProcess(context);
        this.isMainProcess = mainProcess;
    }

    /**
     * The shared state the lifecycle hooks check before they start or stop the beacon scan
     * (lifecycle.ChannelUsage's router; its available flag starts false).
     */
    public static com.dianping.nvnetwork.fork.HttpServiceRouter getProvider(Context context) {
        return com.meituan.android.common.locate.lifecycle.ChannelUsage.router;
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
