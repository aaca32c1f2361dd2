/*
 * Chooses, for each request, between the plain HTTP service and the failover service built from
 * the HTTP and tunnel services, then runs the request on it. The three services are static,
 * created once by a Context constructor, and shared by every router. available is per instance and
 * set by the Context check, enable or disable. exec fixes up headers and calls route, which
 * applies config rules in a fixed order. Each branch that falls to plain HTTP logs a code through
 * AppConfig.recordFallback, keyed by the monitored path.
 */
package com.dianping.nvnetwork.fork;

import android.content.Context;
import android.os.SystemClock;

import androidx.compose.foundation.text.selection.y;

import coil3.size.h;
import coil3.util.c;

import com.dianping.monitor.impl.MetricReporter;
import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.failover.FailoverHttpService;
import com.dianping.nvnetwork.http.HttpExecutor;
import com.dianping.nvnetwork.http.impl.RxDefaultHttpService;
import com.dianping.nvnetwork.tunnel2.TunnelService;
import com.dianping.nvnetwork.util.YodaRequestInfo;
import com.meituan.android.common.unionid.oneid.network.HttpClientFactory;
import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.metrics.DebugCallback;
import com.meituan.passport.interceptor.AppStateTracker;
import com.sankuai.meituan.serviceloader.UrlChecker;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;

public final class HttpServiceRouter implements HttpExecutor, c {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built router.
     */
    public static volatile HttpServiceRouter instance = null;
    /**
     * The services are filled only while null, so later routers reuse the first ones built.
     */
    public static RxDefaultHttpService httpService = null;
    public static TunnelService tunnelService = null;
    public static FailoverHttpService failoverService = null;
    public static boolean enabled = false;
    /**
     * Whether this router may use the failover service. When false, route and routeTunnel send
     * requests to plain HTTP unless config allows the host or path.
     */
    public boolean available;
    /** Raised while the app is in the background, as the location SDK's lifecycle hooks set it. */
    public static volatile boolean inBackground;

    /**
     * Sets only the flag and builds no services, so route falls back to HTTP with "4" unless
     * another router already built them.
     */
    public HttpServiceRouter(boolean available) {
        this.available = available;
    }

    public HttpServiceRouter(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (httpService == null) {
            httpService = new RxDefaultHttpService();
        }
        // The b.z result sets available and, unless forceTunnelInit is on, also decides whether
        // the tunnel and failover services are built.
        boolean tunnelCapable = b.z(applicationContext);
        available = tunnelCapable;
        if (tunnelService == null && (tunnelCapable || ConfigManager.getInstance().forceTunnelInit)) {
            TunnelService newTunnelService = new TunnelService();
            new AtomicBoolean(false);
            newTunnelService.context = applicationContext;
            newTunnelService.config = ConfigManager.getInstance();
            tunnelService = newTunnelService;
        }
        // The failover service captures the static services present at this moment, reusing a
        // tunnelService that an earlier router built.
        if (failoverService == null && (tunnelCapable || ConfigManager.getInstance().forceTunnelInit)) {
            RxDefaultHttpService rxDefaultHttpService = httpService;
            TunnelService currentTunnelService = tunnelService;
            FailoverHttpService failoverHttpService = new FailoverHttpService();
            failoverHttpService.httpService = rxDefaultHttpService;
            failoverHttpService.tunnelService = currentTunnelService;
            failoverService = failoverHttpService;
        }
    }

    /**
     * The unsynchronized read keeps later calls lock-free. The second check under the class lock
     * stops two threads from both constructing a router.
     */
    public static HttpServiceRouter getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpServiceRouter.class) {
                if (instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    HttpServiceRouter.instance = new HttpServiceRouter(applicationContext);
                }
            }
        }
        return instance;
    }

    /**
     * Picks failover only when every tunnel condition holds. The wildcard counts only as the sole
     * whitelist entry: with ["*"] any path passes, but with ["*", "a/b"] only "a/b" does. A
     * missing or empty whitelist, or tunnel type 4, logs "7"; any other failed condition logs "8".
     */
    public HttpExecutor routeTunnel(String hostPath, String monitorKey) {
        ConfigManager config = ConfigManager.getInstance();
        List whiteList = config.tunnelWhiteList;
        int tunnelType = config.getTunnelType();
        // In debug builds, a forceTunnel value other than -1 replaces the configured tunnel type.
        if (NVGlobal.debug() && NVGlobal.forceTunnel() != -1) {
            tunnelType = NVGlobal.forceTunnel();
        }
        HttpExecutor httpExecutor;
        if (whiteList != null && !whiteList.isEmpty() && tunnelType != 4) {
            if (!HttpClientFactory.tunnelDisabled && (whiteList.contains(hostPath) || whiteList.size() == 1 && whiteList.contains("*")) && tunnelType == 2 && config.tunnelEnabled && !config.tunnelDegraded) {
                httpExecutor = failoverService;
            } else {
                AppConfig.recordFallback("8", monitorKey);
                httpExecutor = httpService;
            }
        } else {
            AppConfig.recordFallback("7", monitorKey);
            httpExecutor = httpService;
        }
        // An unavailable router keeps failover only for paths listed in unavailableAllowedPaths,
        // or for all paths when that set holds "*". Otherwise it logs "9" and uses HTTP.
        if (!this.available && httpExecutor == failoverService) {
            HashSet allowedPaths = ConfigManager.getInstance().unavailableAllowedPaths;
            if (!allowedPaths.contains("*") && !allowedPaths.contains(hostPath)) {
                AppConfig.recordFallback("9", monitorKey);
                return httpService;
            }
        }
        return httpExecutor;
    }

    /**
     * Maps a tunnel type to a service. 2 gives failover when that service exists and tunnel is not
     * disabled, else HTTP with "3"; 3 gives HTTP with "4"; any other value gives HTTP with "9".
     */
    public static HttpExecutor select(int type, String monitorKey) {
        if (type != 2) {
            if (type != 3) {
                HttpExecutor httpExecutor = httpService;
                AppConfig.recordFallback("9", monitorKey);
                return httpExecutor;
            }
            HttpExecutor httpExecutor2 = httpService;
            AppConfig.recordFallback("4", monitorKey);
            return httpExecutor2;
        }
        if (failoverService != null) {
            if (!HttpClientFactory.tunnelDisabled) {
                return failoverService;
            }
        }
        HttpExecutor httpExecutor3 = httpService;
        AppConfig.recordFallback("3", monitorKey);
        return httpExecutor3;
    }

    @Override
    public boolean a(h size) {
        return this.available;
    }

    @Override
    public boolean b() {
        return this.available;
    }

    /**
     * Synchronized like enable, so the flag only changes under this router's monitor.
     */
    public synchronized void disable() {
        this.available = false;
    }

    @Override
    public Observable exec(Request request) {
        try {
            boolean hasContentType = false;
            // Content-Type is checked only when there is a body, and header names are matched
            // case-insensitively.
            if (request.input() != null) {
                boolean requestHeaderExist = false;
                if (request.headers() != null) {
                    Map<String, String> headers = request.headers();
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            if (entry.getKey().equalsIgnoreCase("Content-Type")) {
                                requestHeaderExist = true;
                                break;
                            }
                        }
                    }
                }
                hasContentType = requestHeaderExist;
                if (!hasContentType) {
                    // In debug builds the AssertionError is an Error, not an Exception, so it
                    // passes the catch below and reaches the caller. Other builds add a
                    // form-urlencoded default instead.
                    if (NVGlobal.debug()) {
                        throw new AssertionError("request body is not empty and must be set http header Content-Type");
                    }
                    request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
                }
            }
            // Every request gets a fresh trace id header before routing.
            request.addHeaders("M-SHARK-TRACEID", YodaRequestInfo.getInstance().nextTraceId());
            HttpExecutor route = route(request);
            if (route instanceof FailoverHttpService) {
                DebugCallback.postDebugData(null);
            } else {
                DebugCallback.postDebugData(null);
            }
            return route.exec(request);
        } catch (Exception error) {
            error.printStackTrace();
            return Observable.error(error);
        }
    }

    /**
     * Returns false when the router is already available. Otherwise it sets the flag and wakes any
     * threads waiting on this router's monitor.
     */
    public synchronized boolean enable() {
        if (this.available) {
            return false;
        }
        this.available = true;
        notifyAll();
        return true;
    }

    /**
     * Rules run in order, and the first one that returns decides the route. refusedPaths,
     * failoverPaths and noFailoverPaths only set request flags and let routing continue.
     */
    public HttpExecutor route(Request request) throws IOException {
        // With no tunnel or failover service, or when the request sets forceHttpTunnel, HTTP is
        // used and "4" is logged under the "*" key, since no monitor key exists yet.
        if (tunnelService == null || failoverService == null || request.forceHttpTunnel()) {
            HttpExecutor httpExecutor = httpService;
            AppConfig.recordFallback("4", "*");
            return httpExecutor;
        }
        String url = request.url();
        // new URL throws MalformedURLException, an IOException, which exec turns into an error
        // Observable.
        URL parsedUrl = new URL(request.url());
        String host = parsedUrl.getHost();
        String path = parsedUrl.getPath();
        ConfigManager config = ConfigManager.getInstance();
        String hostPath = y.g(host, path);
        InputStream input = request.input();
        HashSet monitorPaths = config.monitorPaths;
        String monitorKey = null;
        // The monitor key is "*" when monitorPaths holds the wildcard, hostPath when that path is
        // listed, and null otherwise. It labels every recordFallback call below.
        if (monitorPaths != null && monitorPaths.size() > 0) {
            if (monitorPaths.contains("*")) {
                monitorKey = "*";
            } else if (monitorPaths.contains(hostPath)) {
                monitorKey = hostPath;
            }
        }
        // Report requests sent while the app is in the background.
        if (ConfigManager.getInstance().backgroundMonitorEnabled && !N.y(monitorKey) && AppStateTracker.backgroundSince >= 0L) {
            // Reporting errors are printed and ignored, so they never change the route.
            try {
                HashSet backgroundPaths = ConfigManager.getInstance().backgroundMonitorPaths;
                String backgroundKey = null;
                if (backgroundPaths != null && backgroundPaths.size() > 0) {
                    // A background key of "*" covers every monitored path; otherwise the monitor
                    // key itself must be listed.
                    if (backgroundPaths.contains("*")) {
                        backgroundKey = "*";
                    } else if (backgroundPaths.contains(monitorKey)) {
                        backgroundKey = monitorKey;
                    }
                }
                if (backgroundKey != null) {
                    // The time since backgroundSince goes to pv4 in milliseconds and to the
                    // shark_period tag in whole seconds, so 65400 ms becomes "65".
                    long elapsedRealtime = SystemClock.elapsedRealtime() - AppStateTracker.backgroundSince;
                    NVGlobal.monitorService().pv4(0L, "shark_back_ground_send", 0, 1, 200, 0, 0, (int) elapsedRealtime, "", "");
                    MetricReporter reporter = NVGlobal.metricMonitorService();
                    if (reporter != null) {
                        reporter.putTag("shark_period", String.valueOf(elapsedRealtime / 1000L));
                        reporter.putTag("shark_url", backgroundKey);
                        reporter.putMetrics("shark_back_ground_send", new ArrayList<>(Collections.nCopies(1, Float.valueOf(1.0f))));
                        reporter.send();
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
        if (input != null) {
            // available() reports the bytes readable without blocking. Above maxBodySize, only
            // paths in largeBodyPaths up to maxLargeBodySize stay eligible. With limits 100 and
            // 1000, a listed path sending 500 bytes continues, while 1500 bytes, or 500 bytes on
            // an unlisted path, goes to HTTP with "1".
            int availableBytes = input.available();
            if (availableBytes > config.maxBodySize) {
                HashSet largeBodyPaths = config.largeBodyPaths;
                if (largeBodyPaths == null || largeBodyPaths.size() <= 0 || !largeBodyPaths.contains(hostPath) || availableBytes > config.maxLargeBodySize) {
                    HttpExecutor httpExecutor3 = httpService;
                    AppConfig.recordFallback("1", monitorKey);
                    return httpExecutor3;
                }
            }
        }
        HashSet refusedPaths = config.refusedPaths;
        if (refusedPaths != null && refusedPaths.size() > 0 && refusedPaths.contains(hostPath)) {
            // Marking a request refused does not change its route; later rules still decide.
            request.setIsRefused(true);
        }
        ArrayList suffixes = config.httpPathSuffixes;
        if (suffixes != null && suffixes.size() > 0) {
            Iterator it = suffixes.iterator();
            while (it.hasNext()) {
                String suffix = (String) it.next();
                // Any configured suffix ending the URL path sends the request to HTTP with "2".
                if (path != null && path.endsWith(suffix)) {
                    HttpExecutor httpExecutor4 = httpService;
                    AppConfig.recordFallback("2", monitorKey);
                    return httpExecutor4;
                }
            }
        }
        HashSet onlyTcpPaths = config.onlyTcpPaths;
        if (onlyTcpPaths != null && onlyTcpPaths.size() > 0 && onlyTcpPaths.contains(hostPath)) {
            // Only-TCP paths skip every later rule, including the availability check, and go
            // straight to select(2).
            request.setIsOnlyTcp(true);
            return select(2, monitorKey);
        }
        HashSet failoverPaths = config.failoverPaths;
        if (failoverPaths != null && failoverPaths.size() > 0 && failoverPaths.contains(hostPath)) {
            request.setIsFailOver(true);
            request.setIsPostFailOver(true);
        }
        // This runs after failoverPaths, so a path listed in both ends with failover off.
        HashSet noFailoverPaths = config.noFailoverPaths;
        if (noFailoverPaths != null && noFailoverPaths.size() > 0 && noFailoverPaths.contains(hostPath)) {
            request.setIsFailOver(false);
            request.setIsPostFailOver(false);
        }
        HashSet allowedHosts;
        // This check uses the bare host, not hostPath, so a listed host admits every path on it
        // while the router is unavailable. Otherwise "4" is logged.
        if (!this.available && ((allowedHosts = config.unavailableAllowedHosts) == null || allowedHosts.size() <= 0 || (!allowedHosts.contains("*") && !allowedHosts.contains(host)))) {
            HttpExecutor httpExecutor5 = httpService;
            AppConfig.recordFallback("4", monitorKey);
            return httpExecutor5;
        }
        // In debug builds a forced tunnel type skips the httpOnly and tunnelOnly rules.
        // Tunnel-candidate URLs go through routeTunnel, and other URLs go to select with the
        // forced value.
        if (NVGlobal.debug() && NVGlobal.forceTunnel() != -1) {
            NVGlobal.forceTunnel();
            if (UrlChecker.isTunnelCandidate(url)) {
                return routeTunnel(hostPath, monitorKey);
            }
            return select(NVGlobal.forceTunnel(), monitorKey);
        }
        HashSet httpOnlyPaths = config.httpOnlyPaths;
        int tunnelType = config.getTunnelType();
        // HTTP-only paths go to HTTP with "5" unless the tunnel type is 3.
        if (httpOnlyPaths != null && tunnelType != 3 && httpOnlyPaths.contains(hostPath)) {
            HttpExecutor httpExecutor6 = httpService;
            AppConfig.recordFallback("5", monitorKey);
            return httpExecutor6;
        }
        HashSet tunnelOnlyPaths = config.tunnelOnlyPaths;
        if (failoverService != null) {
            if (!HttpClientFactory.tunnelDisabled) {
                int currentTunnelType = config.getTunnelType();
                // Under a tunnel type other than 2, tunnel-only paths go to failover. A
                // tunnel-candidate URL must also pass the whitelist, enabled and not-degraded
                // checks, or it goes to HTTP with "6"; a URL that is not a candidate goes to
                // failover without those checks.
                if (tunnelOnlyPaths != null && currentTunnelType != 2 && tunnelOnlyPaths.contains(hostPath)) {
                    if (UrlChecker.isTunnelCandidate(url)) {
                        ConfigManager latestConfig = ConfigManager.getInstance();
                        List whiteList = latestConfig.tunnelWhiteList;
                        if (whiteList == null || ((!whiteList.contains(hostPath) && (whiteList.size() != 1 || !whiteList.contains("*"))) || !latestConfig.tunnelEnabled || latestConfig.tunnelDegraded)) {
                            HttpExecutor httpExecutor7 = httpService;
                            AppConfig.recordFallback("6", monitorKey);
                            return httpExecutor7;
                        }
                    }
                    return failoverService;
                }
            }
        }
        // By default, candidate URLs follow routeTunnel's whitelist rules, and all others map the
        // configured tunnel type through select.
        if (UrlChecker.isTunnelCandidate(url)) {
            return routeTunnel(hostPath, monitorKey);
        }
        return select(config.getTunnelType(), monitorKey);
    }

    /**
     * Leaves available false and builds no services.
     */
    public HttpServiceRouter() {
    }
}
