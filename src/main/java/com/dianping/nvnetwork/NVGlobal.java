package com.dianping.nvnetwork;

import android.content.Context;
import android.content.SharedPreferences;

import com.dianping.monitor.MonitorService;

import java.util.ArrayList;
import java.util.List;

/**
 * The network stack's process-wide settings: the application context and app identity set once
 * by init, the union id source, interceptors every call runs, and the debug switches.
 */
public abstract class NVGlobal {
    public static volatile Context context;
    public static volatile int appId;
    public static volatile int appSource;
    public static volatile String appVersion;
    public static volatile UnionIdProvider unionIdProvider;
    public static volatile boolean debug;
    public static volatile int forceTunnel = -1;
    public static volatile String debugTunnelIP;
    public static volatile int debugTunnelPort;
    public static volatile int debugErrorTimes;
    /** Debug builds fail this percent of requests and delay each by this many ms. */
    public static volatile int debugErrorPercent;
    public static volatile int debugDelay;
    public static volatile int clientStatus;
    public static volatile int tunnelStatus;
    /**
     * A plain shared list; callers change it through globalInterceptors() directly.
     */
    public static final List<RxInterceptor> globalInterceptors = new ArrayList<>();
    /** Where the stack's command metrics go; until the host installs one, a monitor that drops them. */
    public static volatile MonitorService monitorService = new ErrorResponseMapper(0);

    /** Sets the context and app identity, then runs the one-time set-up (InitTask) off the main thread. */
    public static synchronized void init(Context ctx, int id, int source, String version, UnionIdProvider provider) {
        appId = id;
        appSource = source;
        appVersion = version;
        unionIdProvider = provider;
        // The application context is kept so a passed Activity is not held for the life of the
        // process; ctx itself is kept only when that is null.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // The fields are set before posting, so InitTask sees them; each call to init posts
        // another InitTask.
        new android.os.Handler(com.dianping.nvnetwork.util.ThreadUtil.getLooper()).post(new InitTask());
    }

    public static boolean isInit() {
        // True once init has set the context, even before InitTask has run.
        return context != null;
    }

    public static Context context() {
        return context;
    }

    public static int appId() {
        return appId;
    }

    public static String appVersion() {
        return appVersion;
    }

    /** The network stack's own preferences, or null before init. */
    public static SharedPreferences sharedPreferences() {
        // Every call opens the same private "nvnetwork" file.
        return context == null ? null : context.getSharedPreferences("nvnetwork", Context.MODE_PRIVATE);
    }

    public static String unionid() {
        UnionIdProvider provider = unionIdProvider;
        // Before a provider is set the union id is "".
        return provider == null ? "" : provider.unionid();
    }

    public static boolean debug() {
        return debug;
    }

    /** The tunnel type forced in debug, or -1 for none. */
    public static int forceTunnel() {
        return forceTunnel;
    }

    /** Points debug traffic at the given tunnel address; a null ip clears it. */
    public static void debugTunnelAddress(String ip, int port) {
        debugTunnelIP = ip;
        debugTunnelPort = port;
    }

    public static String debugTunnelIP() {
        return debugTunnelIP;
    }

    public static int debugTunnelPort() {
        return debugTunnelPort;
    }

    public static int debugErrorTimes() {
        return debugErrorTimes;
    }

    public static void debugErrorTimes(int times) {
        debugErrorTimes = times;
    }

    public static int debugErrorPercent() {
        return debugErrorPercent;
    }

    public static int debugDelay() {
        return debugDelay;
    }

    public static List<RxInterceptor> globalInterceptors() {
        return globalInterceptors;
    }

    /** The command a url is reported under: its host and path, or "" when it is not a url. */
    public static String getCommand(String url) {
        try {
            java.net.URL parsed = new java.net.URL(url);
            return parsed.getHost() + parsed.getPath();
        } catch (java.net.MalformedURLException e) {
            return "";
        }
    }

    /**
     * The metric reporter (a monitor MetricReporter) the stack sends its metrics through once the
     * app sets one; until then metrics are skipped.
     */
    public static volatile Object metricMonitorService;

    @SuppressWarnings("unchecked")
    public static <T> T metricMonitorService() {
        // Null until set; a T other than the stored type fails with ClassCastException where the
        // result is assigned.
        return (T) metricMonitorService;
    }

    public static MonitorService monitorService() {
        return monitorService;
    }

    /** The device network, as the metrics report it. */
    public static NetworkHelper networHelper() {
        return NetworkHelper.INSTANCE;
    }

    public static int clientStatus() {
        return clientStatus;
    }

    public static int tunnelStatus() {
        return tunnelStatus;
    }
}
