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
 * pendingRequests those queued while paused. Made with no arguments, it is the third-party
 * verification's handle on the WeChat app (ThirdPartyItemClickListener): the context, the app id
 * registered with WeChat, whether WeChat's signature is checked, and sendRequest.
 */
public class ProviderFactory {
    private static volatile ProviderFactory instance;
    public final Object processInfo;
    public final boolean mainProcess;
    /** The same facts under the names other readers use: the process name, and the main-process flag. */
    public final String processName;
    public final boolean isMainProcess;
    /**
     * The keys are weak, so a request no longer referenced elsewhere drops out of the set by
     * itself.
     */
    public final Set<Object> requests = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean paused;
    public final List<Object> pendingRequests = new ArrayList<>();
    public Object context;
    public Object appId;
    public boolean checkSignature;

    /**
     * This form has no process facts: both names are null and both flags false.
     */
    public ProviderFactory() {
        this.processName = null;
        this.processInfo = null;
        this.mainProcess = false;
        this.isMainProcess = false;
    }

    /**
     * Hands the request to the WeChat app: opens it, with this app's package and the registered app
     * id; false when it can't be opened.
     */
    public boolean sendRequest(com.tencent.mm.opensdk.modelmsg.a request) {
        // context must be set to a Context before this is called, or the call throws.
        Context from = (Context) context;
        android.content.Intent intent = from.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // With no launch intent WeChat can't be opened, so false is returned.
        if (intent == null) {
            return false;
        }
        intent.putExtra("_mmessage_appPackage", from.getPackageName());
        intent.putExtra("_wxapi_appid", (String) appId);
        // context may not be an activity, and starting an activity from a context that isn't one
        // requires a new task.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
        return true;
    }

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
        // The context argument is not used.
        return com.meituan.android.common.locate.lifecycle.ChannelUsage.router;
    }

    public static ProviderFactory getInstance(Context context) {
        // Only the first call's context decides the process facts, and later contexts are ignored.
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
