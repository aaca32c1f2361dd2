/*
 * Routes captured network traffic records and turns the 1002 kind into a network log.
 * processRecord hands the 1000 and 1001 kinds to TrafficInterceptedManager. For a 1002 record it
 * filters out local and reporting hosts, then builds an optionalInfo map and a speedInfo JSON
 * object from the record's URL, headers and RequestInfo detail. It writes both to the local log
 * when enabled, then reports them to the common channel when sampled and to the error channel when
 * the response code is not in the accepted set. The instance methods queue Runnables as TaskHolder
 * entries on a shared ScheduledExecutorService and keep them in taskQueue so cancel can find them.
 */
package com.meituan.metrics.traffic;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.kitefly.TaskHost;
import com.meituan.android.common.metricx.AppInfo;
import com.meituan.android.common.metricx.MetricxServices;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.crashreporter.DefaultCrashConfig;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.traffic.report.NetErrorCodes;
import com.meituan.metrics.traffic.report.NetLogHolder;
import com.meituan.metrics.traffic.report.NetLogReporter;
import com.meituan.metrics.traffic.report.NetLogWriter;
import com.meituan.metrics.traffic.report.WriteLogTask;
import com.meituan.metrics.util.TaskHolder;
import com.meituan.metrics.util.TaskRunnable;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.thread.MetricsThreadPool;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.serviceloader.NetReportUtils;

import java.net.Inet6Address;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs a static record processor with a small task scheduler; all scheduling methods register a
 * TaskHolder in taskQueue before handing a TaskRunnable to the executor.
 */
public final class TrafficTaskScheduler {

    /**
     * Holds every task registered through execute, schedule or scheduleRepeating until cancel
     * removes it; it is a concurrent queue so tasks can be added and removed from different
     * threads.
     */
    public final ConcurrentLinkedQueue<TaskHolder> taskQueue = new ConcurrentLinkedQueue<>();
    /**
     * Supplied by the caller and shared by all tasks of this scheduler; delays and periods given
     * to it are in milliseconds.
     */
    public final ScheduledExecutorService executor;

    public TrafficTaskScheduler(ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
    }

    /**
     * Needs both the holder's context and its record; with either missing it returns without doing
     * anything, and unknown task types fall to the empty default branch.
     */
    public static void processRecord(TaskHolder taskHolder) {

        Context context = (Context) MetricsContextHolder.getInstance().context;
        if (context == null) {
            return;
        }
        TrafficRecord netRecord = taskHolder.record;
        if (netRecord == null) {
            return;
        }

        // The task type picks the path: 1000 and 1001 go to the intercepted-traffic manager, 1002
        // builds and reports a network log.
        switch (taskHolder.type) {
            case 1000:
            case 1001: {
                // The type is passed along so the manager can tell the two intercepted kinds
                // apart.
                TrafficInterceptedManager.instance.handleNewRecord(context, netRecord, taskHolder.type);
                return;
            }
            // Network logging runs only for records that carry a RequestInfo detail and only while
            // logging is enabled in NetLogHolder.
            case 1002: {
                if (netRecord.detail == null || !NetLogHolder.INSTANCE.enabled) {
                    return;
                }
                // Start time for the whole log pass, used at the end to measure how long the
                // processing took.
                long traffic_log_process_time = System.currentTimeMillis();

                synchronized (NetLogHolder.INSTANCE.listeners) {
                    Iterator iterator = NetLogHolder.INSTANCE.listeners.iterator();
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                // A null URL or one that Uri cannot parse gives no host to filter on, so the
                // record is dropped.
                if (netRecord.getUrl() == null) {
                    return;
                }
                Uri parsedUrl = Uri.parse(netRecord.getUrl());
                if (parsedUrl == null) {
                    return;
                }
                String host = parsedUrl.getHost();
                // Loopback and missing hosts are not logged; the literal string null is checked
                // too because a host can come through as that text.
                if (host == null || "null".equals(host) || "localhost".equals(host) || "127.0.0.1".equals(host)) {
                    return;
                }
                // Hosts of the metrics reporting endpoints, and the mock host when mocking is on,
                // are skipped so that uploading a log does not itself produce another log, as the
                // message about looping requests says.
                if (host.endsWith("dreport.metrics-one.example") || host.endsWith("dreport.metrics-two.example") || "d.metrics-two.example".equals(host) || host.endsWith(".d.metrics-two.example") || "d.metrics-one.example".equals(host)
                        || host.endsWith(".d.metrics-one.example")
                        || (TaskHost.mockEnabled
                        && (host.endsWith("appmock.mock-host.example")
                ))
                ) {
                    MetricxLogs.traffic().infoFormat("禁止循环请求,url=%s", netRecord.getUrl());
                    return;
                }
                Context appContext = (Context) MetricsContextHolder.getInstance().context;
                // Collects the descriptive fields of the log; it is filled step by step below and
                // later passed unchanged to the writer and both reporters.
                HashMap<String, Object> optionalInfo = new HashMap<String, Object>();
                optionalInfo.put("localTs", System.currentTimeMillis());
                optionalInfo.put("sntpTs", TimeUtil.currentTimeMillisSNTP());
                optionalInfo.put("processName", ProcessUtils.getCurrentProcessName(appContext));
                // Integer.MAX_VALUE marks that no numeric business code was found; business_code
                // is only added when this changes.
                int code = Integer.MAX_VALUE;
                String errorCode = null;
                String contentType = null, contentEncoding = null, businessCode = null, source = null;
                if (netRecord.getDetail() != null) {
                    Map<String, List<String>> headers = netRecord.getResponseHeaders();
                    // Integer division gives the status family, for example 204 / 100 = 2, so only
                    // 2xx responses have their headers parsed.
                    int responseCodeFamily = netRecord.getResponseCode() / 100;
                    int responseCode = netRecord.getResponseCode();
                    int noErrorCode = NetErrorCodes.NO_ERROR_CODE;
                    if (2 == responseCodeFamily) {
                        // Splits the Content-Type value on semicolons and keeps the last part that
                        // is not a charset, so application/json; charset=utf-8 gives
                        // application/json.
                        String content_type = NetReportUtils.getHeader(headers, "Content-Type", null);
                        if (content_type != null) {
                            String[] types = content_type.split(";");
                            for (String type : types) {
                                if (type == null) {
                                    continue;
                                }
                                type = type.trim();
                                if (!type.startsWith("charset")) {
                                    contentType = type;
                                } else {
                                    if (type.length() <= 8) {
                                        // charset不存在
                                    } else {
                                        String charset = type.substring(8);
                                    }
                                }
                            }
                        }
                        // Content-Encoding is used first; when it is absent or empty the
                        // nt_encoding header supplies the compression name.
                        contentEncoding = NetReportUtils.getHeader(headers, "Content-Encoding", null);

                        if (TextUtils.isEmpty(contentEncoding)) {
                            contentEncoding = NetReportUtils.getHeader(headers, "nt_encoding", null);
                        }
                        // The nt_business_code header is parsed as an int; a value that is not a
                        // number leaves code at its MAX_VALUE marker.
                        errorCode = NetReportUtils.getHeader(headers, "nt_business_code", null);
                        if (!TextUtils.isEmpty(errorCode)) {
                            try {
                                code = Integer.parseInt(String.valueOf(errorCode));
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                    // The detail's source becomes the page field of the log.
                    source = netRecord.getDetail().source;
                }
                // A response counts as no error when it is 100 to 103, any 2xx, 300 to 307, 450 to
                // 460, or one of -513, -596 and -597; for example 404 and 500 are errors while 451
                // is not.
                int respCode = netRecord.getResponseCode();
                boolean is1XX = (respCode >= 100) && (respCode <= 103);
                boolean is2XX = respCode / 100 == 2;
                boolean is3XX = (respCode >= 300) && (respCode <= 307);
                boolean is45X = (respCode >= 450) && (respCode <= 460);
                boolean isNoError = (is1XX || is2XX || is3XX || is45X
                        || (-513 == respCode)
                        || (-596 == respCode)
                        || (-597 == respCode));

                // Sampling draws 0 to 9999 and compares with sampleRate, so a sampleRate of 500
                // samples about 5 percent of records and 0 samples none.
                boolean isSample = NetLogHolder.INSTANCE.random.nextInt(10000) < NetLogHolder.INSTANCE.sampleRate;

                // The nt_zstd header is split on the pipe character and stored only when it has
                // exactly four parts, for example a|b|c|d fills z_hit, z_mode, z_result and z_time
                // in the detail's extras.
                if (netRecord.getResponseHeaders() != null && netRecord.getDetail() != null) {
                    ConcurrentHashMap<String, Object> extraInfos = netRecord.getDetail().extras;
                    String nt_zstd = NetReportUtils.getHeader(netRecord.getResponseHeaders(), "nt_zstd", null);
                    if (!TextUtils.isEmpty(nt_zstd)) {
                        String[] zstd = nt_zstd.split("\\|");
                        if (zstd != null && zstd.length == 4) {
                            extraInfos.put("z_hit", zstd[0]);
                            extraInfos.put("z_mode", zstd[1]);
                            extraInfos.put("z_result", zstd[2]);
                            extraInfos.put("z_time", zstd[3]);
                        }
                    }
                }

                long maxPeriodSeconds = NetLogHolder.INSTANCE.intervalSeconds;
                // The cache time used for the network type below is set from NetLogHolder's
                // interval on every pass, so a change in that setting takes effect on the next
                // record.
                NetReportUtils.networkTypeCacheTime = maxPeriodSeconds;

                optionalInfo.put("page", source);
                String userId;
                // The user id comes from the crash reporter configuration when it has a non-empty
                // one; otherwise an empty string is stored.
                if ((AppInfo) AppInfo.holder.value != null && !TextUtils.isEmpty("")) {
                    userId = "";
                } else {
                    DefaultCrashConfig crashReporterConfig = MetricxServices.crashReporter;
                    if (crashReporterConfig != null && !TextUtils.isEmpty(crashReporterConfig.getUserId())) {
                        userId = MetricxServices.crashReporter.getUserId();
                    } else {
                        if (MetricxServices.metrics != null && !TextUtils.isEmpty("")) {
                            MetricxServices.metrics.getClass();
                        }
                        userId = "";
                    }
                }
                optionalInfo.put("user_id", userId);
                // A request id in the __reqTraceID query parameter is reused; without one a random
                // UUID is generated, so every log has a reqId.
                String reqId = parsedUrl.getQueryParameter("__reqTraceID");
                if (TextUtils.isEmpty(reqId)) {
                    reqId = UUID.randomUUID().toString();
                }
                optionalInfo.put("reqId", reqId);
                // The trace id is looked up in the request headers first and falls back to the
                // response headers, with an empty string when neither has it.
                String traceid = NetReportUtils.getHeader(netRecord.getRequestHeaders(), "M-TraceId", "");
                if (TextUtils.isEmpty(traceid)) {
                    optionalInfo.put("traceId", NetReportUtils.getHeader(netRecord.getResponseHeaders(), "M-TraceId", ""));
                } else {
                    optionalInfo.put("traceId", traceid);
                }

                optionalInfo.put("method", netRecord.getMethod());
                optionalInfo.put("content_type", contentType);
                optionalInfo.put("compress_algorithm", contentEncoding);
                optionalInfo.put("scheme", parsedUrl.getScheme());
                optionalInfo.put("host", parsedUrl.getHost());
                optionalInfo.put("path", parsedUrl.getPath());
                String x_cdn_requestidVal = NetReportUtils.getHeader(netRecord.getResponseHeaders(), "x-cdn-request-id", "");
                if (!TextUtils.isEmpty(x_cdn_requestidVal)) {
                    optionalInfo.put("x_cdn_request_id", x_cdn_requestidVal);
                }
                // The remaining fields need the RequestInfo detail; without it only the fields
                // above and the speed data are produced.
                RequestInfo info = netRecord.getDetail();
                Map<String, List<String>> headers = netRecord.getResponseHeaders();
                if (info != null) {

                    // When the detail's host field is empty it is filled from the
                    // X-Android-Selected-Protocol header, and that value is what gets reported as
                    // protocol.
                    if (TextUtils.isEmpty(info.host)) {
                        info.host = NetReportUtils.getHeader(headers, "X-Android-Selected-Protocol", null);
                    }
                    if (info.host != null) {
                        optionalInfo.put("protocol", info.host);
                    }
                    optionalInfo.put("requestReuse", -1);
                    // The detail's protocol field is filled with the full URL when empty and
                    // reported as url; note that this writes back into the record's detail.
                    if (TextUtils.isEmpty(info.protocol)) {
                        info.protocol = parsedUrl.toString();
                    }

                    optionalInfo.put("url", info.protocol);
                    // Values placed in extras under scheme and host override the ones parsed from
                    // the URL and are removed from extras so they are not reported twice.
                    if (info.extras.containsKey("scheme")) {
                        optionalInfo.put("scheme", info.extras.get("scheme"));
                        info.extras.remove("scheme");
                    }
                    if (info.extras.containsKey("host")) {
                        optionalInfo.put("host", info.extras.get("host"));
                        info.extras.remove("host");
                    }
                    if (info.retryCount >= 0) {
                        optionalInfo.put("dns_type", info.retryCount);
                    }
                    // An ip entry in extras becomes the remote address, with port 443 when the
                    // reported scheme is https and 80 otherwise; it is removed from extras as it
                    // is consumed.
                    if (info.extras.containsKey("ip")) {
                        boolean https = "https".equalsIgnoreCase((String) optionalInfo.get("scheme"));
                        info.remoteAddress = new InetSocketAddress((String) info.extras.remove("ip"), https ? 443 : 80);
                    }
                    if (info.remoteAddress != null) {
                        optionalInfo.put("server_ip", info.remoteAddress.getAddress().getHostAddress() + ":" + info.remoteAddress.getPort());
                        optionalInfo.put("isIPv6", info.remoteAddress.getAddress() instanceof Inet6Address);
                    }
                    // These fields are written with constant values on every log.
                    optionalInfo.put("redirect", false);
                    optionalInfo.put("requestNetworkType", null);
                    optionalInfo.put("foreground", Boolean.FALSE);

                    // The network type is cached and refreshed only after the cache time has passed
                    long cacheTime = NetReportUtils.networkTypeCacheTime;
                    // A stored timestamp of zero means the type was never read, so the first
                    // record always refreshes; the refresh time and the resulting class are kept
                    // in static fields shared by all calls.
                    if (kotlin.coroutines.f.c_3 == 0L || SystemClock.elapsedRealtime() - kotlin.coroutines.f.c_3 >= cacheTime) {
                        kotlin.coroutines.f.c_3 = SystemClock.elapsedRealtime();
                        NetworkUtils.cacheTimestamp = 0L;
                        NetworkInfo networkInfo = NetworkUtils.getCachedNetworkInfo(appContext);
                        int networkType = -1;
                        if (networkInfo != null) {
                            boolean connected;
                            try {
                                connected = networkInfo.isConnectedOrConnecting();
                            } catch (Throwable e) {
                                MetricxLogs.common().error("networkInfo check connected status error", e);
                                connected = false;
                            }
                            if (connected) {
                                networkType = NetworkUtils.getNetworkClass("metricx", appContext, networkInfo);
                            }
                        }
                        // Stays -1 when there is no network info or it is not connected or
                        // connecting; a failure in the connection check is logged and treated as
                        // not connected.
                        kotlin.coroutines.f.e_3 = networkType;
                    }
                    String networkDesc;
                    // Maps the cached class to a text label: -2 unknown, -1 no network, 0 Wi-Fi, 1
                    // wap, 2 to 5 the mobile generations, anything else an unknown code.
                    switch (kotlin.coroutines.f.e_3) {
                        case -2:
                            networkDesc = "未知网络状态";
                            break;
                        case -1:
                            networkDesc = "没有网络";
                            break;
                        case 0:
                            networkDesc = "WIFI网络";
                            break;
                        case 1:
                            networkDesc = "wap";
                            break;
                        case 2:
                            networkDesc = "2G网络";
                            break;
                        case 3:
                            networkDesc = "3G网络";
                            break;
                        case 4:
                            networkDesc = "4G网络";
                            break;
                        case 5:
                            networkDesc = "5G网络";
                            break;
                        default:
                            networkDesc = "代码未知";
                            break;
                    }
                    String network = "没有网络";
                    Map<String, Object> netStatus;
                    // For an error response whose dolphinInfo reports an Integer netStatus of 0,
                    // the label is forced to no network; every other case uses the cached label.
                    if (isNoError || (netStatus = NetLogWriter.dolphinInfo) == null || !netStatus.containsKey("netStatus")
                            || !(netStatus.get("netStatus") instanceof Integer)
                            || ((Integer) netStatus.get("netStatus")).intValue() != 0) {
                        network = networkDesc;
                    }
                    optionalInfo.put("network_type", network);
                    optionalInfo.put("network_type_cached_time", NetReportUtils.networkTypeCacheTime);
                    if (!TextUtils.isEmpty(null)) {
                        throw null;
                    }
                    optionalInfo.put("network_lib", "other");
                    optionalInfo.put("tunnel_source", !TextUtils.isEmpty(null) ? null : "other");
                    if (!TextUtils.isEmpty(null)) {
                        optionalInfo.put("switch_tunnel", null);
                    }
                    optionalInfo.put("network_tunnel", info.url);
                    if (!TextUtils.isEmpty(null) && "meituan.okhttp3".equals(info.url)) {
                        optionalInfo.put("timeout_type", null);
                    }
                    // The raw response code is reported under both origin_response_code and
                    // net_response_code.
                    int originResponseCode = netRecord.getResponseCode();
                    optionalInfo.put("origin_response_code", originResponseCode);
                    optionalInfo.put("net_response_code", originResponseCode);
                    if (Integer.MAX_VALUE != code) {
                        optionalInfo.put("business_code", code);
                    }

                    optionalInfo.put("request_start_time", netRecord.getStartTime());
                    optionalInfo.put("request_end_time", netRecord.getEndTime());
                    optionalInfo.put("cached", false);
                    // The detail's statusCode and netErrorCode are reported as connection try and
                    // failure counts only when they are zero or more.
                    if (info.statusCode >= 0) {
                        optionalInfo.put("connectTryNum", info.statusCode);
                    }
                    if (info.netErrorCode >= 0) {
                        optionalInfo.put("connectFailedNum", info.netErrorCode);
                    }
                    // ipList, dnsEvent and from are moved out of extras into the log, so whatever
                    // is left in extras later contains only keys not handled here.
                    List<Object> ipList = new ArrayList<Object>();
                    if (info.extras.containsKey("ipList")) {
                        ipList = (List<Object>) info.extras.remove("ipList");
                    }
                    if (ipList != null && !ipList.isEmpty()) {
                        optionalInfo.put("ipList", ipList);
                    }
                    if (info.extras.containsKey("dnsEvent")) {
                        optionalInfo.put("dnsEvent", info.extras.remove("dnsEvent"));
                    }
                    if (info.extras.containsKey("from")) {
                        optionalInfo.put("from", info.extras.remove("from"));
                    }
                    // Raptor-Api-Time is read as seconds and stored in milliseconds, for example
                    // 0.35 becomes 350; an unparseable value becomes 0.
                    String raptor_api_time = NetReportUtils.getHeader(headers, "Raptor-Api-Time", "");

                    if (!TextUtils.isEmpty(raptor_api_time)) {
                        double api_time = 0; //秒
                        try {
                            api_time = Double.parseDouble(String.valueOf(raptor_api_time));
                        } catch (NumberFormatException e) {

                        }
                        info.endTimeMillis = (long) (api_time * 1000.0);
                    }
                    ConcurrentHashMap<String, Object> extras = info.extras;
                    if (extras != null) {
                        // shark_extra is reported as a map and removed from extras; the flag in
                        // NetReportUtils is set to 1 the first time it is still -1.
                        if (extras.containsKey("shark_extra")) {
                            Map<String, Object> shark_extra = (Map<String, Object>) extras.get("shark_extra");
                            if (NetReportUtils.sharkExtraFlag == -1) {
                                try {
                                    NetReportUtils.sharkExtraFlag = 1;
                                } catch (Throwable throwable) {
                                    NetReportUtils.sharkExtraFlag = 0;
                                }
                            }
                            optionalInfo.put("shark_extra", shark_extra);
                            extras.remove("shark_extra");
                        }
                        if (extras.containsKey("cronet_extra")) {
                            Object cronet_extra = extras.remove("cronet_extra");
                            optionalInfo.put("cronet_extra", cronet_extra);
                        }
                        if (extras.containsKey("msi_extra")) {
                            optionalInfo.put("msi_extra", extras.remove("msi_extra"));
                        }
                        // Any extras left after the moves above are reported together under extra.
                        if (extras.size() > 0) {
                            optionalInfo.put("extra", extras);
                        }
                    }
                }

                RequestInfo requestInfo = netRecord.getDetail();
                JSONObject speedInfo = new JSONObject();

                // The loop body runs once: it breaks after filling speedInfo or after a
                // JSONException, which leaves speedInfo with whatever was put before the failure.
                while (true) {
                    try {
                        speedInfo.put("net_request_reuse", 1);
                        speedInfo.put("net_request_header_size", netRecord.getRequestHeaderSize());
                        speedInfo.put("net_request_body_size", netRecord.getRequestBodySize());
                        {
                            // Request size is the URL bytes plus header and body sizes, for
                            // example a 40-byte URL, 300 header bytes and no body give 340.
                            String url = netRecord.getUrl();
                            long netRequestSize = 0;
                            if (url != null) {
                                netRequestSize = url.getBytes().length;
                            }
                            netRequestSize += netRecord.getRequestHeaderSize();
                            netRequestSize += netRecord.getRequestBodySize();
                            speedInfo.put("net_request_size", netRequestSize);
                        }

                        long netResponseHeaderSize = netRecord.getResponseHeaderSize();
                        speedInfo.put("net_response_header_size", netResponseHeaderSize);

                        long netResponseSize = 0;
                        long netResponseBodySize = 0;
                        // Body size comes from nt_responsebody_size, then Content-Length; when
                        // neither parses, String.valueOf turns null into the text null, the parse
                        // fails and the record's own body size is kept.
                        String val = NetReportUtils.getHeader(netRecord.getResponseHeaders(), "nt_responsebody_size", null);
                        if (TextUtils.isEmpty(val)) {
                            val = NetReportUtils.getHeader(netRecord.getResponseHeaders(), "Content-Length", null);
                        }
                        netResponseBodySize = netRecord.getResponseBodySize();

                        try {
                            netResponseBodySize = Long.parseLong(String.valueOf(val));
                        } catch (NumberFormatException e) {

                        }

                        // A missing or unparseable nt_response_size leaves the total response size
                        // at 0.
                        String val2 = NetReportUtils.getHeader(netRecord.getResponseHeaders(), "nt_response_size", null);
                        try {
                            netResponseSize = Long.parseLong(String.valueOf(val2));
                        } catch (NumberFormatException e) {
                        }
                        // Without a usable total, the total is header plus body; with one, for
                        // example total 1200 and header 200, body becomes 1000, unless the body
                        // was 0, which stays 0.
                        if (netResponseSize <= 0 || netResponseSize <= netResponseHeaderSize) {
                            speedInfo.put("net_response_body_size", netResponseBodySize);
                            speedInfo.put("net_response_size", netResponseHeaderSize + netResponseBodySize);
                        } else {
                            speedInfo.put("net_response_size", netResponseSize);
                            speedInfo.put("net_response_body_size", netResponseBodySize == 0 ? 0 : netResponseSize - netResponseHeaderSize);
                        }
                        // The timing values need the detail; without it speedInfo holds only
                        // sizes.
                        if (requestInfo != null) {
                            // net_elapsed_time uses the detail's startTimeMillis when it is zero
                            // or more and the record's duration otherwise.
                            if (requestInfo.startTimeMillis >= 0) {
                                if (0L > requestInfo.startTimeMillis) {
                                    requestInfo.startTimeMillis = 0L;
                                }

                                NetReportUtils.putNumber(speedInfo, "net_elapsed_time", requestInfo.startTimeMillis);
                            } else {
                                NetReportUtils.putNumber(speedInfo, "net_elapsed_time", netRecord.getDuration());
                            }
                            // The phase timings are always written as -1.0 here.
                            NetReportUtils.putNumber(speedInfo, "net_dns_time", -1.0);
                            NetReportUtils.putNumber(speedInfo, "net_conn_time", -1.0);
                            NetReportUtils.putNumber(speedInfo, "net_tls_time", -1.0);
                            NetReportUtils.putNumber(speedInfo, "net_request_header_time", -1.0);
                            NetReportUtils.putNumber(speedInfo, "net_request_body_time", -1.0);
                            NetReportUtils.putNumber(speedInfo, "net_request_time", -1.0);
                            NetReportUtils.putNumber(speedInfo, "net_response_header_time", -1.0);
                            NetReportUtils.putNumber(speedInfo, "net_response_body_time", -1.0);
                            NetReportUtils.putNumber(speedInfo, "net_response_time", -1.0);

                            // The server time from Raptor-Api-Time is only added when it is
                            // positive.
                            if (requestInfo.endTimeMillis > 0) {

                                NetReportUtils.putNumber(speedInfo, "net_server_time", requestInfo.endTimeMillis);
                            }
                            // Error responses are counted with net_request_count_error set to 1.
                            if (!isNoError) {
                                speedInfo.put("net_request_count_error", 1);
                            }
                        }
                        break;
                    } catch (JSONException e) {
                        MetricxLogs.traffic().info("DataUtils json出错");
                        break;
                    }
                }

                // Local log writing happens before any reporting and is independent of sampling.
                if (NetLogHolder.INSTANCE.reportEnabled) {
                    synchronized (NetLogWriter.pendingEntries) {
                        Iterator iterator = NetLogWriter.pendingEntries.iterator();
                        if (iterator.hasNext()) {
                            if (iterator.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                    // In debug mode the write goes to the metrics thread pool; otherwise it runs
                    // on the calling thread before reporting continues.
                    if (NetLogHolder.INSTANCE.debugMode) {
                        MetricxLogs.report().info("ReportDetailManager writeToLogan async");
                        MetricsThreadPool.getInstance().execute(new WriteLogTask(optionalInfo, speedInfo));
                    } else {
                        MetricxLogs.report().info("ReportDetailManager writeToLogan sync");
                        NetLogWriter.writeToLogan(optionalInfo, speedInfo);
                    }
                }

                // A record can go to both channels: a sampled error is reported to
                // net_group_common first and then to net_group_error.
                if (!isNoError || isSample) {
                    if (isSample) {
                        // The sample rate is reported as a fraction, so a sampleRate of 500 gives
                        // 0.05.
                        optionalInfo.put("sample_rate", NetLogHolder.INSTANCE.sampleRate / 10000.0f);
                        Map<String, Object> netStatuss = NetLogWriter.netInfo;
                        if (netStatuss != null && !netStatuss.isEmpty()) {
                            optionalInfo.put("probeInfo", netStatuss);
                        }
                        Map<String, Object> netStatus = NetLogWriter.dolphinInfo;
                        if (netStatus != null && !netStatus.isEmpty()) {
                            optionalInfo.put("dolphin", netStatus);
                        }
                        NetLogReporter.report("net_group_common", optionalInfo, speedInfo);
                    }
                    if (!isNoError) {
                        // Errors are reported in full, so sample_rate is 1.0; this overwrites the
                        // value set for the common report in the same map.
                        optionalInfo.put("sample_rate", 1.0d);
                        Map<String, Object> netStatuss = NetLogWriter.netInfo;
                        if (netStatuss != null && !netStatuss.isEmpty()) {
                            optionalInfo.put("probeInfo", netStatuss);
                        }
                        Map<String, Object> netStatus = NetLogWriter.dolphinInfo;
                        if (netStatus != null && !netStatus.isEmpty()) {
                            optionalInfo.put("dolphin", netStatus);
                        }
                        NetLogReporter.report("net_group_error", optionalInfo, speedInfo);
                    }
                }
                try {
                    // When the whole pass took over one second in debug mode, a netSlowReport
                    // message is sent with the elapsed milliseconds; async_logan is 1 there
                    // because that branch only runs in debug mode.
                    long net_log_process_time = System.currentTimeMillis() - traffic_log_process_time;
                    if (NetLogHolder.INSTANCE.debugMode && net_log_process_time > 1000) {
                        HashMap<String, Object> statusInfos = new HashMap<>();
                        statusInfos.put("async_logan", NetLogHolder.INSTANCE.debugMode ? 1 : 0);
                        Babel.logMessage(new Log.Builder("").value(net_log_process_time).tag("netSlowReport").optional(statusInfos).reportChannel("babel-general").lv4LocalStatus(true).newLogStatus(true).build());
                    }
                } catch (Throwable e) {
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Runs a Runnable once as soon as the executor can; a null Runnable is ignored and the string
     * is passed to TaskRunnable with the holder.
     */
    public final void execute(String string, Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // The holder is queued before the task is handed over, so cancel can find it even if it
        // has not started.
        TaskHolder taskHolder = new TaskHolder(this);
        taskHolder.runnable = runnable;
        taskQueue.add(taskHolder);
        TaskRunnable runnable1 = new TaskRunnable(taskHolder, string);
        executor.execute(runnable1);
    }

    /**
     * Runs the Runnable once after delay milliseconds; the returned future is kept in the holder
     * so cancel can stop it before it fires.
     */
    public final void schedule(Runnable runnable, long delay, String string) {
        TaskHolder taskHolder = new TaskHolder(this);
        taskHolder.runnable = runnable;
        taskQueue.add(taskHolder);
        TaskRunnable runnable1 = new TaskRunnable(taskHolder, string);
        taskHolder.future = executor.schedule(runnable1, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Cancels every queued holder whose Runnable is the same object, compared by reference, so an
     * equal but different Runnable is not matched.
     */
    public final void cancel(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // The queue's iterator is weakly consistent, so removing holders while looping over it
        // does not throw.
        for (TaskHolder taskHolder : taskQueue) {
            if (taskHolder.runnable == runnable) {
                // The holder is flagged cancelled; tasks from execute have no future, so for them
                // the flag and the removal from the queue are all that change.
                taskHolder.cancelled = true;

                Future<?> future = taskHolder.future;
                if (future != null) {
                    // false lets a run already in progress finish; only runs that have not started
                    // are stopped.
                    future.cancel(false);
                    taskHolder.future = null;
                }
                taskQueue.remove(taskHolder);
            }
        }
    }

    /**
     * Runs the Runnable at a fixed rate, first after delay milliseconds and then every period
     * milliseconds; the executor rejects a period of zero or less with an
     * IllegalArgumentException.
     */
    public final void scheduleRepeating(Runnable runnable, long delay, long period, String string) {
        TaskHolder taskHolder = new TaskHolder(this);
        taskHolder.runnable = runnable;
        taskQueue.add(taskHolder);
        TaskRunnable runnable1 = new TaskRunnable(taskHolder, string);
        // The repeating future is kept so cancel can stop further runs.
        taskHolder.future = executor.scheduleAtFixedRate(runnable1, delay, period, TimeUnit.MILLISECONDS);
    }
}
