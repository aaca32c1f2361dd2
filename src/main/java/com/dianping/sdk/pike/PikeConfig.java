/*
 * Holds the SDK's process-wide settings as static state: mutable fields the app fills in (context,
 * appId, privacy provider, server address) and fixed constants for timeouts, retries and feature
 * switches. Readiness needs both atomic flags set. The monitor is built lazily from context and
 * appId, so those two must be assigned before the first getLbsMonitor call. Getters add fallbacks:
 * an empty server address resolves from defaultState, and the union id is only fetched once a
 * privacy provider is present.
 */
package com.dianping.sdk.pike;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvlbservice.TypedMonitor;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.meituan.android.privacy.interfaces.PrivacyWrapper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PikeConfig {
    public static final AtomicBoolean configReady = new AtomicBoolean(false); // 配置就绪标志

    public static final AtomicBoolean serviceReady = new AtomicBoolean(false); // 服务就绪标志

    public static boolean enabled = false; // 启用状态标志

    public static PrivacyWrapper privacyProvider; // 隐私信息提供者

    public static Context context; // 应用上下文

    public static int appId; // 应用标识

    public static TypedMonitor lbsService; // 监控服务实例

    public static String serverAddress; // 服务器地址

    /**
     * An unset or empty address falls back on a value derived from defaultState: when that value
     * is 1 or 2 a fixed host:port string is returned, otherwise an empty string; a non-empty
     * address is returned unchanged.
     */
    public static String getServerAddress() {
        if (TextUtils.isEmpty(serverAddress)) {
            int preset = androidx.compose.animation.core.j.e(defaultState);
            if (preset == 1 || preset == 2) {
                return "null:8000";
            }
            return "";
        }
        return serverAddress;
    }

    /**
     * Both flags must be true; if either is false, such as config loaded but service not yet
     * ready, the component reports not ready.
     */
    public static boolean isReady() { return configReady.get() && serviceReady.get(); } // 检查组件是否完全就绪

    public static boolean isEnabled() {
        // Because alwaysEnabled is the constant true, this returns true whatever the enabled field
        // holds.
        return enabled || alwaysEnabled;
    }

    public static final int pingTimeout = 15_000;
    public static final int sendTimeout = 15_000;
    public static final int maxRetryCount = 3;
    public static final boolean alwaysEnabled = true;
    public static final boolean autoReconnect = true;
    public static final int idleTimeout = 30_000;
    public static final int retryCount = 3;
    public static final boolean fastFailEnabled = false;
    public static final boolean compressionEnabled = false;
    public static final ConcurrentHashMap pendingRequests = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap listenerMap = new ConcurrentHashMap<>();
    public static final boolean legacyMode = false;
    public static final int connectTimeout = 25_000;
    public static final boolean compressEnabled = true;
    public static final int readTimeout = 25_000;
    public static final long heartbeatInterval = 700;
    public static final long retryInterval = 700;
    public static final int maxRetries = 30;
    public static final int maxConcurrent = 30;
    public static final int priorityLevel = 0;
    public static final int defaultState = 1;
    public static final boolean reconnectEnabled = true;
    public static final boolean closeTunnelWhenOffline = true;
    public static final int maxQueueSize = 100;
    /** Longest tunnel ready time (ms) the ready report takes as reliable, and the id it reports under. */
    public static final long maxReadyTime = 60_000L;
    public static final int bizId = 100;
    public static final boolean ackEnabled = true;
    public static final boolean debugLogEnabled = false;
    public static final boolean encryptEnabled = true;
    public static final boolean testMode = false;
    public static final boolean verboseEnabled = false;
    public static final boolean traceEnabled = false;
    public static final boolean mockEnabled = false;
    public static final boolean strictMode = false;
    public static final int maxPacketSize = 100 * 1024;
    public static TunnelConfig tunnelClient;

    public static com.dianping.monitor.MonitorService getLbsMonitor() {
        // Double-checked creation: the outer test skips the lock once the monitor is built, and
        // the inner test stops two threads that both saw null from each building one. The monitor
        // takes whatever context and appId hold at that moment, and later changes to them do not
        // rebuild it.
        if (lbsService == null) {
            synchronized (PikeConfig.class) {
                if (lbsService == null) {
                    lbsService = new TypedMonitor(context, appId, 3);
                }
            }
        }
        return lbsService;
    }

    public static String getUnionId() {
        // The privacy provider is only tested for presence; with none set the union id is not
        // requested and an empty string is returned.
        if (privacyProvider != null) {
            return NVGlobal.unionid();
        }
        return "";
    }
}
