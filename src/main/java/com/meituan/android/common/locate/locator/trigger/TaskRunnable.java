/*
 * Dispatches one of 29 unrelated small jobs, chosen by the integer task type given at
 * construction, against a single target object whose class depends on that type. Types 0 to 28
 * each cast the target and run their own job: registering a phone listener, replaying a pointer
 * event, releasing media queues, notifying result listeners, flushing monitor and metric batches
 * over HTTP, balancing the load-balancer check, timing out tunnel packets, sending heartbeats,
 * running NIO selector loops, failing cached auth callbacks and fetching config. Any other type
 * falls through to the default branch, which fires an automatic-location timeout. Instances keep
 * no state of their own, so one instance can be posted or scheduled repeatedly, and several
 * branches reschedule or unregister `this`.
 */
package com.meituan.android.common.locate.locator.trigger;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.compose.ui.platform.v;
import androidx.media3.exoplayer.source.K;
import androidx.media3.exoplayer.source.S;

import com.airbnb.lottie.u;
import com.airbnb.lottie.w;
import com.airbnb.lottie.y;
import com.android.scancenter.scan.callback.ScanResultForwarder;
import com.dianping.monitor.MonitorConfig2;
import com.dianping.monitor.MonitorUtils;
import com.dianping.monitor.StreamUtils;
import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MonitorQueue;
import com.dianping.monitor.impl.MonitorService;
import com.dianping.monitor.impl.MonitorUploader;
import com.dianping.monitor.impl.Environment2;
import com.dianping.monitor.metric.MetricFormatter;
import com.dianping.monitor.metric.MetricRecord;
import com.dianping.monitor.metric.MetricManager;
import com.dianping.monitor.metric.MetricSender;
import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.tnold.BinaryTunnel;
import com.dianping.nvlbservice.SyncExecutor;
import com.dianping.nvlbservice.LBListener;
import com.dianping.nvlbservice.LBManagerService;
import com.dianping.nvlbservice.LBMonitorService;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NetworkConfig;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.mol.RPCTask;
import com.dianping.nvnetwork.shark.SharkTunnelService;
import com.dianping.nvnetwork.tnold.BaseTunnel;
import com.dianping.nvnetwork.tunnel.IpUtils;
import com.dianping.nvnetwork.tunnel2.AckTimeoutTask;
import com.dianping.nvnetwork.tunnel2.PendingRegistration;
import com.dianping.nvnetwork.tunnel2.HeartbeatManager;
import com.dianping.nvnetwork.tunnel2.TunnelSelector;
import com.dianping.nvnetwork.tunnel2.TunnelConnection;
import com.dianping.nvnetwork.tunnel2.TunnelManager;
import com.dianping.nvtunnelkit.ext.HeartbeatScheduler;
import com.dianping.nvtunnelkit.kit.ConnectionManager;
import com.dianping.nvtunnelkit.kit.TunnelKit;
import com.dianping.nvtunnelkit.nio.NioChannelHandler;
import com.dianping.nvtunnelkit.nio.NioSelector;
import com.dianping.nvtunnelkit.nio.NioRegistration;
import com.dianping.sdk.pike.PikeCallback;
import com.dianping.sdk.pike.service.PikeClient;
import com.dianping.sdk.pike.service.RetryDelayOperation;
import com.dianping.sdk.pike.service.PikeTunnelManager;
import com.dianping.sdk.pike.service.SnifferEvent;
import com.dianping.sharkpush.PushSubscription;
import com.dianping.sharkpush.SharkPushConnection;
import com.dianping.sharkpush.SharkPushTunnelManager;
import com.meituan.android.common.horn.HornConfig;
import com.meituan.android.common.horn.HornConfigManager;
import com.meituan.android.common.horn.HornRequest;
import com.meituan.android.common.locate.cache.CacheHolder;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.provider.BeaconScanCallback;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.wifi.TrafficUtils;
import com.meituan.android.common.unionid.oneid.appid.AppIdFactory;
import com.meituan.android.downloadmanager.retrofit.HeaderUtils;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.metrics.view.event.EventSession;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;
import com.xiaomi.push.service.G;

import dianping.com.nvlinker.NVLinker;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Runnable that runs one of several unrelated tasks on its target, chosen by {@link #taskType}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the switch branch in run(); it also decides which class taskTarget must have, so a
     * mismatched pair fails with a ClassCastException in every branch except type 0, which catches
     * it.
     */
    public final int taskType;
    /**
     * The object each branch casts and works on; every branch reads it again rather than caching
     * it, so it must stay the same object for the life of the runnable.
     */
    public final Object taskTarget;

    public TaskRunnable(int taskType, Object taskTarget) {
        this.taskType = taskType;
        this.taskTarget = taskTarget;
    }

    @Override
    public final void run() {
        // Each case ends with break, return or an endless loop, so no branch falls into the next;
        // types 14 and 21 occupy the running thread as selector loops.
        switch (taskType) {
            case 0:
                try {
                    // Registration happens only when both the listener and the telephony manager
                    // are non-null; otherwise the task does nothing.
                    CellTrigger cellTrigger = (CellTrigger) taskTarget;
                    PhoneStateMonitor phoneStateMonitor = cellTrigger.phoneListener;
                    if (phoneStateMonitor != null) {
                        MtTelephonyManager mtTelephonyManager = cellTrigger.telephonyManager;
                        if (mtTelephonyManager != null) {
                            // LISTEN_SERVICE_STATE | LISTEN_CELL_LOCATION
                            mtTelephonyManager.listen(phoneStateMonitor, 17);
                        }
                    }
                } catch (Exception ex) {
                    // Any failure here, including a wrong target type or an exception thrown by
                    // listen, is logged and swallowed so the posting thread keeps running.
                    LogUtils.log(TaskRunnable.class, ex);
                }
                break;
            case 1: {
                v view = (v) taskTarget;
                // Removes any other pending post of this same runnable from the view, so a queued
                // duplicate does not replay the event a second time.
                view.removeCallbacks(this);
                MotionEvent motionEvent = view.I0;
                if (motionEvent != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE; mouse events follow a stricter
                    // skip rule than touch or stylus events.
                    boolean isGenericPointingDevice7 = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    if (isGenericPointingDevice7) {
                        // For a mouse, ACTION_HOVER_EXIT (10) and ACTION_UP (1) are not replayed;
                        // every other action is passed on.
                        if (actionMasked != 10 && actionMasked != 1) {
                            // Hover move (7) and hover enter (9) map to 7, everything else to 2;
                            // for example a mouse ACTION_MOVE (2) yields 2 and a hover enter
                            // yields 7, which is then passed to H together with the view's J0
                            // value.
                            int i2 = (actionMasked == 7 || actionMasked == 9) ? 7 : 2;
                            v view2 = (v) taskTarget;
                            view2.H(motionEvent, i2, view2.J0, false);
                        }
                    } else if (actionMasked != 1) {
                        // For non-mouse input only ACTION_UP is dropped, so hover-exit events are
                        // still replayed here, using the same 7-or-2 mapping as the mouse path.
                        int i2 = (actionMasked == 7 || actionMasked == 9) ? 7 : 2;
                        v view2 = (v) taskTarget;
                        view2.H(motionEvent, i2, view2.J0, false);
                    }
                }
                break;
            }
            case 2: {
                // Visits every S in the target's s array in order; each one gets l(true) before
                // its held EventSession is released.
                for (S sampleQueue : ((K) taskTarget).s) {
                    sampleQueue.l(true);
                    EventSession lastEvent = sampleQueue.h;
                    if (lastEvent != null) {
                        // The session is released with the queue's e value, and both h and g_3 are
                        // nulled afterwards, so a second run skips the release because h is
                        // already null.
                        lastEvent.release(sampleQueue.e);
                        sampleQueue.h = null;
                        sampleQueue.g_3 = null;
                    }
                }

                // The target's l holder is cleaned after all queues; its extractor is released
                // once and nulled, and the input reference is dropped even when no extractor was
                // set.
                CacheHolder cacheHolder = ((K) this.taskTarget).l;
                androidx.media3.extractor.d extractor = (androidx.media3.extractor.d) cacheHolder.extractor;
                if (extractor != null) {
                    extractor.release();
                    cacheHolder.extractor = null;
                }
                // Cleared unconditionally, so the holder never keeps an input after this task,
                // whether or not an extractor existed.
                cacheHolder.input = null;
                break;
            }
            case 3: {
                // Nothing is delivered until a result g exists and the future f is not cancelled;
                // a cancelled task produces no callback at all.
                if (((y) this.taskTarget).g != null) {
                    if (!((y) this.taskTarget).f.isCancelled()) {
                        w lottieResult = ((y) this.taskTarget).g;
                        com.airbnb.lottie.h composition = lottieResult.a;
                        if (composition != null) {
                            y lottieTask = (y) this.taskTarget;
                            // Success listeners in c_3 are copied before iteration, so a listener
                            // that adds or removes listeners during onResult does not disturb this
                            // loop.
                            Iterator listenerIterator = new ArrayList<>(lottieTask.c_3).iterator();
                            while (listenerIterator.hasNext()) {
                                u lottieListener = (u) listenerIterator.next();
                                lottieListener.onResult(composition);
                            }
                        } else {
                            y lottieTask2 = (y) this.taskTarget;
                            Throwable exception = lottieResult.b;
                            // When the result carries no composition, its throwable b goes to a
                            // copy of the failure listeners in d, one call per listener.
                            ArrayList failureListeners = new ArrayList(lottieTask2.d);
                            if (!failureListeners.isEmpty()) {
                                Iterator failureIterator = failureListeners.iterator();
                                while (failureIterator.hasNext()) {
                                    u failureListener = (u) failureIterator.next();
                                    failureListener.onResult(exception);
                                }
                            }
                        }
                    }
                    break;
                }
                break;
            }
            case 4: {
                BeaconScanCallback beaconScanCallback = ((ScanResultForwarder) this.taskTarget).locationProvider;
                if (beaconScanCallback != null) {
                    // Buffered scan results are processed in one batch and then cleared, so the
                    // next scan window starts from an empty list.
                    ArrayList pendingResults = beaconScanCallback.pendingDevices;
                    if (pendingResults != null && !pendingResults.isEmpty()) {
                        beaconScanCallback.processBeaconScanResult(pendingResults);
                        pendingResults.clear();
                    }
                    // The follow-up task (type 3 of the collector's own TaskRunnable) is posted to
                    // the main looper every time a callback exists, even when there were no
                    // pending results.
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    mHandler.post(new com.sankuai.meituan.location.collector.utils.TaskRunnable(3, beaconScanCallback));
                }
                break;
            }
            case 5: {
                MonitorUploader uploader = ((MonitorService) this.taskTarget).uploader;
                if (uploader != null) {
                    // Flushing is skipped silently when the service has no uploader.
                    MonitorUploader.flush(uploader);
                }
                break;
            }
            case 6: {
                // The pending list is moved out while holding the queue's lock, then the scheduled
                // flag is cleared after the lock is released, whether or not anything was pending.
                synchronized (((MonitorQueue) this.taskTarget).lock) {
                    if (!((MonitorQueue) this.taskTarget).pending.isEmpty()) {
                        // Copying into a fresh list and clearing the original lets producers keep
                        // adding to pending while the copy is uploaded on the executor.
                        LinkedList linkedList = new LinkedList();
                        linkedList.addAll(((MonitorQueue) this.taskTarget).pending);
                        ((MonitorQueue) this.taskTarget).pending.clear();
                        MonitorQueue monitorQueue = (MonitorQueue) this.taskTarget;
                        androidx.core.app.b flushTask = new androidx.core.app.b(12, monitorQueue, linkedList, false);
                        // The actual upload runs on the shared executor, so this task only hands
                        // off the batch and returns quickly.
                        MonitorQueue.EXECUTOR.execute(flushTask);
                    }
                }
                ((MonitorQueue) this.taskTarget).scheduled.set(false);
                break;
            }
            case 7: {
                // The metric manager is initialised before any batch is built, so the environment
                // and config it sets up are available to the send below.
                MetricManager.getInstance().ensureInit();

                ArrayList metrics;
                // Snapshot and clear under the lock; metrics added during the slow network send
                // below land in the next batch instead of being lost or sent twice.
                synchronized (((MetricMonitor) this.taskTarget).lock) {
                    metrics = new ArrayList<>(((MetricMonitor) this.taskTarget).metrics);
                    ((MetricMonitor) this.taskTarget).metrics.clear();
                }
                if (!metrics.isEmpty()) {
                    HashMap<String, List<MetricRecord>> groups = new HashMap<>();
                    Iterator<MetricRecord> itemIterator = metrics.iterator();
                    while (itemIterator.hasNext()) {
                        MetricRecord item = itemIterator.next();
                        // Records are grouped by name and URL joined with a dash; for example name
                        // "a" with URL "u" gives key "a-u", and a null URL gives "a-null".
                        String groupKey = item.metricName + "-" + item.metricUrl;
                        // The same list object is put back under its key each time, so every
                        // record with an equal key ends up in a single list.
                        List list = groups.containsKey(groupKey) ? groups.get(groupKey) : new ArrayList<>();
                        groups.put(groupKey, list);
                        list.add(item);
                    }

                    Iterator<List<MetricRecord>> groupIterator = groups.values().iterator();
                    while (groupIterator.hasNext()) {
                        List<MetricRecord> group = groupIterator.next();
                        MetricMonitor metricMonitor = (MetricMonitor) this.taskTarget;
                        // One HTTP POST is sent per group; the first record's name becomes the p
                        // parameter and its metricUrl becomes the unionId parameter.
                        if (group != null && !group.isEmpty()) {
                            String baseUrl = Environment2.getBaseUrl();
                            String project = group.get(0).metricName;
                            String unionId = group.get(0).metricUrl;
                            // The URL is the base URL plus "?p=<name>&v=2", with
                            // "&unionId=<value>" appended only when the first record's metricUrl
                            // is not null.
                            StringBuilder append = new StringBuilder().append(baseUrl).append("?p=").append(project)
                                    .append("&v=2");
                            if (unionId != null) {
                                append.append("&unionId=").append(unionId);
                            }
                            String metricUrl = append.toString();
                            LocateLogger.debug("metric url: " + metricUrl);
                            HttpURLConnection httpURLConnection = null;
                            OutputStream outputStream = null;
                            InputStream inputStream = null;
                            try {
                                // Config is initialised after the connection is opened but before
                                // any request property is set, since the h2 protocol header
                                // depends on it.
                                httpURLConnection = (HttpURLConnection) new URL(metricUrl).openConnection();
                                MonitorConfig2.initHornConfig();
                                if (MonitorConfig2.http2Enabled) {
                                    httpURLConnection.addRequestProperty("X-Android-Protocols", "h2");
                                }
                                // Both timeouts are 15000 ms, so a stalled endpoint holds this
                                // thread for at most about 15 seconds per phase for each group.
                                httpURLConnection.setReadTimeout(15000);
                                httpURLConnection.setConnectTimeout(15000);
                                httpURLConnection.setDoInput(true);
                                httpURLConnection.setDoOutput(true);
                                httpURLConnection.setRequestMethod("POST");
                                httpURLConnection.addRequestProperty("Content-Encoding", "gzip");
                                // The body is the monitor's JSON for the whole group, logged at
                                // debug level before it is gzip-compressed to match the
                                // Content-Encoding header.
                                JSONObject metricJson = metricMonitor.toJson(group); //json construct
                                LocateLogger.debug("object json: " + metricJson);
                                byte[] body = StreamUtils.compress(metricJson.toString().getBytes());
                                outputStream = httpURLConnection.getOutputStream();
                                outputStream.write(body);
                                // Opening the input stream makes the request actually complete
                                // before the status is read; it is closed in the finally block.
                                inputStream = httpURLConnection.getInputStream();
                                int responseCode = httpURLConnection.getResponseCode();
                                // Integer division by 100 accepts the whole 2xx range; for example
                                // 204 / 100 is 2 (success) and 302 / 100 is 3 (failure).
                                if (responseCode / 100 == 2) {
                                    LocateLogger.debug("metric send success, code: " + responseCode);
                                } else {
                                    LocateLogger.error("metric send fail, code: " + responseCode);
                                }
                            } catch (Throwable error) {
                                // Failures are caught per group, so one failed upload is logged
                                // and the loop goes on with the remaining groups; the batch is not
                                // re-queued.
                                LocateLogger.error("Failed to send Metric report");
                                LocateLogger.printException(error);
                            } finally {
                                // Streams are closed quietly and the connection disconnected
                                // whether the send worked or not, so each group releases its
                                // socket before the next one.
                                StreamUtils.closeQuietly(outputStream);
                                StreamUtils.closeQuietly(inputStream);
                                if (httpURLConnection != null) {
                                    httpURLConnection.disconnect();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 8: {
                // Same snapshot-and-clear pattern as the metric monitor, but records are filtered
                // for sensitive tags and each request outcome is reported back to the sender.
                MetricManager.getInstance().ensureInit();
                ArrayList pendingMetrics;
                synchronized (((MetricSender) this.taskTarget).lock) {
                    pendingMetrics = new ArrayList(((MetricSender) this.taskTarget).pendingRecords);
                    ((MetricSender) this.taskTarget).pendingRecords.clear();
                }

                if (!pendingMetrics.isEmpty()) {
                    HashMap groups = new HashMap();
                    Iterator itemIterator = pendingMetrics.iterator();
                    collect:
                    while (itemIterator.hasNext()) {
                        MetricRecord item = (MetricRecord) itemIterator.next();
                        // Keys carry a literal "null-" prefix before name and URL, for example
                        // "null-a-u"; grouping otherwise matches the monitor branch.
                        String groupKey = "null-" + item.metricName + "-" + item.metricUrl;
                        List group = groups.containsKey(groupKey) ? (List) groups.get(groupKey) : new ArrayList();
                        groups.put(groupKey, group);
                        MonitorConfig2.initHornConfig();
                        // The sensitivity check runs only when the config flag is on; with it off,
                        // every record is kept.
                        if (MonitorConfig2.checkSensitiveData) {
                            HashMap tags = item.tags;
                            if (tags.size() != 0) {
                                // items carrying sensitive tag keys or values are left out of the report
                                for (Object tagKey : tags.keySet()) {
                                    if (MonitorUtils.isSensitive((String) tagKey, "metric_key")) {
                                        continue collect;
                                    }
                                }
                                for (Object tagValue : tags.values()) {
                                    if (MonitorUtils.isSensitive((String) tagValue, "metric_val")) {
                                        continue collect;
                                    }
                                }
                            }
                        }

                        // The group was already stored in the map before filtering, so a key whose
                        // records were all dropped leaves an empty list behind, which the isEmpty
                        // check below skips.
                        group.add(item);
                    }

                    Iterator groupIterator = groups.values().iterator();
                    while (groupIterator.hasNext()) {
                        List<MetricRecord> group = (List<MetricRecord>) groupIterator.next();
                        MetricSender sender = (MetricSender) this.taskTarget;
                        // Empty groups, created when every record was filtered out, are skipped
                        // without opening a connection.
                        if (group != null && !group.isEmpty()) {
                            String project = group.get(0).metricName;
                            String unionId = group.get(0).metricUrl;
                            // The formatter builds the URL from the first record's name and
                            // metricUrl, so all records in a group share one endpoint.
                            String metricUrl = ((MetricFormatter) sender.formatter).format(project, unionId);
                            LocateLogger.debug("metric url: " + metricUrl);
                            HttpURLConnection connection = null;
                            OutputStream outputStream = null;
                            InputStream inputStream = null;
                            // The start time is taken before connecting so the reported duration
                            // covers connect, upload and response.
                            long currentTimeMillis = System.currentTimeMillis();
                            int requestBytes = 0;
                            int responseCode = 0;
                            boolean success = false;
                            try {
                                // Connections come from the monitor config's openConnection2
                                // rather than directly from URL, with the same 15000 ms timeouts
                                // as the monitor branch.
                                connection = MonitorConfig2.openConnection2(metricUrl, false);
                                connection.setReadTimeout(15000);
                                connection.setConnectTimeout(15000);
                                connection.setDoInput(true);
                                connection.setDoOutput(true);
                                connection.setRequestMethod("POST");
                                if (MetricSender.gzipEnabled) {
                                    connection.addRequestProperty("Content-Encoding", "gzip");
                                }
                                String body = ((MetricFormatter) sender.formatter).buildKey(group);
                                // Request size starts as the connection's header size and then
                                // adds the compressed body length; for example 300 header bytes
                                // and a 1200-byte body report 1500.
                                requestBytes = TrafficUtils.getRequestSize(connection);
                                byte[] compressed = StreamUtils.compress(body.getBytes());
                                outputStream = connection.getOutputStream();
                                // If compression returns null, nothing is written and only the
                                // header size is counted.
                                if (compressed != null) {
                                    outputStream.write(compressed);
                                    requestBytes += compressed.length;
                                }
                                inputStream = connection.getInputStream();
                                responseCode = connection.getResponseCode();
                                // Success means any 2xx status; the flag, the status and both
                                // traffic sizes are reported to the sender even when the status is
                                // an error.
                                success = responseCode / 100 == 2;
                                if (!success) {
                                    LocateLogger.error("metric send fail, code: " + responseCode);
                                } else {
                                    LocateLogger.debug("metric send success, code: " + responseCode);
                                }

                                // Only this path reports real sizes; the exception path below
                                // reports zero status and sizes and passes the throwable instead.
                                sender.reportRequest(success, currentTimeMillis, metricUrl, responseCode, requestBytes,
                                        TrafficUtils.getResponseSize(connection), null);
                            } catch (Throwable error) {
                                LocateLogger.printException(error);
                                LocateLogger.error("Failed to send Metric report");
                                sender.reportRequest(false, currentTimeMillis, metricUrl, 0, 0, 0, error);
                            } finally {
                                // Each stream is closed in its own try so a failure closing the
                                // output does not prevent closing the input and disconnecting.
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (IOException closeError) {
                                        LocateLogger.printException(closeError);
                                    }
                                }
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (Exception closeError) {
                                        LocateLogger.printException(closeError);
                                    }
                                }
                                if (connection != null) {
                                    connection.disconnect();
                                }
                            }
                        }
                    }
                    // Called once after all groups of a non-empty batch are attempted, whether or
                    // not they succeeded; an empty batch skips it.
                    MonitorUtils.onReportFinished();
                }
                break;
            }
            case 9: {
                LBManagerService _this = (LBManagerService) this.taskTarget;
                ArrayList listeners = _this.listeners;
                AtomicBoolean checking = _this.checking;
                // The start time is taken before the optional sleep, so the duration later
                // reported to the monitor includes that wait.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    // If the last check time lies in the future, the thread sleeps until it is
                    // reached; for example a value 2000 ms ahead delays the whole check by 2
                    // seconds.
                    if (currentTimeMillis < _this.lastCheckTime) {
                        Thread.sleep(_this.lastCheckTime - currentTimeMillis);
                    }
                    // A null request is still passed to the executors; only the size calculation
                    // is skipped, leaving requestBytes at zero.
                    Request request = _this.buildRequest();
                    int requestBytes = 0;
                    if (request != null) {
                        try {
                            InputStream inputStream = request.input();
                            // The body stream is reset when it supports marks, so available()
                            // below measures the full body rather than what is left after an
                            // earlier read.
                            if (inputStream != null && inputStream.markSupported()) {
                                inputStream.reset();
                            }

                            requestBytes = inputStream != null ? inputStream.available() : 0;
                            // Request size is body bytes plus header size plus URL byte length;
                            // any failure while measuring is printed and the partial count is
                            // kept.
                            requestBytes += HeaderUtils.headersSize(request.headers()) + request.url().getBytes().length;
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    // Executors are tried in list order until one returns a response that passes
                    // validation; later executors are not called after that.
                    Iterator it = _this.executors.iterator();

                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }

                        SyncExecutor execBase = (SyncExecutor) it.next();
                        Response response = execBase.execSync(request);
                        // A null response skips monitoring for that executor and moves on to the
                        // next one.
                        if (response == null) {
                            continue;
                        }

                        // Response size is result length plus header size; a null result counts as
                        // zero body bytes.
                        int responseBytes = 0;
                        try {
                            responseBytes = response.result() != null ? response.result().length : 0;
                            responseBytes += HeaderUtils.headersSize(response.headers());
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        String url = request.url();
                        String urlWithoutParams = "";

                        try {
                            URL baseURL = new URL(url);
                            // Only host and path are reported, so scheme and query parameters are
                            // dropped; a malformed URL reports an empty string.
                            urlWithoutParams = baseURL.getHost() + baseURL.getPath();
                        } catch (MalformedURLException ignored) {
                        }

                        // The monitor service is created lazily on first use, with a null union id
                        // when NVLinker has no provider.
                        if (_this.monitorService == null) {
                            _this.monitorService = new LBMonitorService(_this.context, NVLinker.unionIdProvider != null ? NVLinker.unionIdProvider.getUnionId() : null, NVLinker.appId, 0);
                        }

                        // Every non-null response is reported, valid or not, with elapsed time
                        // measured from the start of this task.
                        _this.monitorService.pv4(0L, urlWithoutParams, 0, response.tunnel, response.statusCode(), requestBytes, responseBytes, (int) (System.currentTimeMillis() - currentTimeMillis), response.ip, String.valueOf(response.source), 33);
                        // The first valid response updates the check time and stops the loop; if
                        // none is valid, lastCheckTime stays as it was.
                        if (_this.isValidResponse(response)) {
                            // the check time only moves on once a response was accepted
                            _this.lastCheckTime = System.currentTimeMillis();
                            break;
                        }
                    }
                } catch (Throwable throwable2) {
                    AppIdFactory.logException("LBManagerService", throwable2);
                } finally {
                    // The checking flag is cleared and listeners are notified in finally, so both
                    // happen even when the check throws or finds no valid response.
                    checking.set(false);
                    // Every listener is cast to SharkTunnelService before being notified, so any
                    // other listener type causes a ClassCastException here.
                    Iterator<LBListener> iterator = listeners.iterator();

                    while (iterator.hasNext()) {
                        LBListener listener = iterator.next();
                        ((SharkTunnelService) listener).onLBUpdated();
                    }

                }
                break;
            }
            case 10: {
                SharkTunnelService _this = (SharkTunnelService) this.taskTarget;
                // The tunnel is closed only while the service is marked started; the debug branch
                // reads the tag but does nothing else.
                if (_this.started.get()) {
                    if (NVGlobal.debug()) {
                        String tag = SharkTunnelService.TAG;
                    }
                    _this.tunnel.close();
                }
                break;
            }
            case 11: {
                BaseTunnel _this = (BaseTunnel) this.taskTarget;
                // Every packet still waiting is failed with onError and then passed to onBuffer
                // with SEND_TIMEOUT, all under the pendingPackets lock.
                SkyeyeConfig.log("wait encrypt timeout.");
                synchronized (_this.pendingPackets) {
                    Iterator<TunnelRequest> iterator = ((LinkedList<TunnelRequest>) _this.pendingPackets).iterator();

                    while (iterator.hasNext()) {
                        TunnelRequest tunnelRequest = iterator.next();
                        _this.onError(tunnelRequest);
                        _this.onBuffer(tunnelRequest, BaseTunnel.SEND_TIMEOUT);
                    }

                    // After clearing, flushTask is nulled under the same lock, so the tunnel holds
                    // no timed-out packets and no reference to this task.
                    _this.pendingPackets.clear();
                    _this.flushTask = null;
                }

                break;
            }
            case 12: {
                HeartbeatManager _this = (HeartbeatManager) this.taskTarget;
                // The tunnel list is both the lock and the wait monitor; one run either checks
                // every tunnel once or blocks until the list is notified.
                synchronized ((ArrayList) _this.tunnels) {
                    if (!((ArrayList) _this.tunnels).isEmpty()) {
                        Iterator iterator = ((ArrayList) _this.tunnels).iterator();

                        while (iterator.hasNext()) {
                            TunnelConnection tunnel = (TunnelConnection) iterator.next();

                            try {
                                // A heartbeat is sent only to tunnels that report needing one for
                                // the configured interval, and prepareHeartbeat always runs before
                                // sendHeartbeat.
                                if (tunnel.needHeartbeat(NetworkConfig.getInstance().heartbeatInterval)) {
                                    tunnel.prepareHeartbeat();
                                    tunnel.sendHeartbeat();
                                }
                            } catch (IOException e2) {
                                e2.printStackTrace();
                                Logan.w("heartbeat exception.", 4);
                                // An IOException on one tunnel closes only that tunnel; the loop
                                // continues with the rest.
                                tunnel.close();
                            }
                        }
                    } else {
                        // With no tunnels the thread waits on the list, releasing the lock; after
                        // it is woken the task ends without sending anything in this run.
                        try {
                            ((ArrayList) _this.tunnels).wait();
                        } catch (InterruptedException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 13: {
                // Closes the connection held in the target's b_3 field; it must be a
                // TunnelConnection.
                G _this = (G) this.taskTarget;
                ((TunnelConnection) _this.b_3).close();
                break;
            }
            case 14: {
                // Runs the tunnel selector loop on the calling thread and returns only when the
                // loop's exit condition is met.
                Logan.w("NioSelectorOptRunnable run", 4);

                while (true) {
                    try {
                        // The loop continues while fewer idle selects than the configured maximum
                        // have passed, or while active tunnels remain; it ends once both stop
                        // holding.
                        while (((TunnelSelector) this.taskTarget).idleCount < NetworkConfig.getInstance().maxIdleSelectCount
                                || TunnelSelector.hasActiveTunnels((TunnelSelector) this.taskTarget)) {
                            TunnelSelector manager = (TunnelSelector) this.taskTarget;
                            // Channels queued for registration are registered on this thread's
                            // selector, with their interest ops and handler as attachment; each
                            // entry is removed whether registration worked or not.
                            if (!((ConcurrentHashMap) manager.pendingRegistrations).isEmpty()) {
                                for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) manager.pendingRegistrations).entrySet()) {
                                    try {
                                        ((SocketChannel) entry.getKey()).register((Selector) manager.selector,
                                                ((PendingRegistration) entry.getValue()).interestOps,
                                                ((PendingRegistration) entry.getValue()).handler);
                                    } catch (Exception registerError) {
                                        // A failed registration closes the entry's handler if it
                                        // has one.
                                        if (((PendingRegistration) entry.getValue()).handler != null) {
                                            ((PendingRegistration) entry.getValue()).handler.close();
                                        }
                                    }

                                    ((ConcurrentHashMap) manager.pendingRegistrations).remove(entry.getKey());
                                }
                            }

                            int nReady;
                            // A positive wakeup state triggers a non-blocking selectNow; otherwise
                            // the state is set to -1 for the blocking select of up to 5000 ms,
                            // then reset to 0 in both cases.
                            if (((AtomicInteger) manager.wakeupState).get() > 0) {
                                nReady = ((Selector) manager.selector).selectNow();
                            } else {
                                ((AtomicInteger) manager.wakeupState).set(-1);
                                nReady = ((Selector) manager.selector).select(5000L);
                            }
                            ((AtomicInteger) manager.wakeupState).set(0);
                            // Every select counts as idle; the count drops back to 0 only when a
                            // connection completes or data is read, so the loop exits after enough
                            // quiet selects with no active tunnels.
                            manager.idleCount++;
                            Set<SelectionKey> set;
                            // With no ready keys, the loop goes straight back to registration and
                            // select.
                            if (nReady > 0) {
                                set = ((Selector) manager.selector).selectedKeys();
                            } else {
                                set = null;
                            }

                            if (set == null) {
                                continue;
                            }

                            Iterator<SelectionKey> it = set.iterator();

                            while (it.hasNext()) {
                                SelectionKey key = it.next();
                                Object att = key.attachment();
                                // Only keys whose attachment is a TunnelConnection are dispatched;
                                // a connectable key is handled before a readable one, so one
                                // select handles one kind of event per key.
                                if (att != null && att instanceof TunnelConnection) {
                                    TunnelConnection nvTunnel2 = (TunnelConnection) att;
                                    if (key.isValid() && key.isConnectable()) {
                                        try {
                                            SocketChannel channel = (SocketChannel) key.channel();
                                            // finishConnect runs only for a pending connection; a
                                            // connect error is printed and handed to the tunnel's
                                            // onConnectFailed.
                                            if (channel.isConnectionPending()) {
                                                channel.finishConnect();
                                                nvTunnel2.onConnected();
                                                ((TunnelSelector) this.taskTarget).idleCount = 0;
                                            }
                                        } catch (Exception connectError) {
                                            connectError.printStackTrace();
                                            nvTunnel2.onConnectFailed(connectError);
                                        }
                                    } else if (key.isValid() && key.isReadable()) {
                                        nvTunnel2.onReadable();
                                        ((TunnelSelector) this.taskTarget).idleCount = 0;
                                    }
                                }

                                // Each selected key is removed from the set after handling, so the
                                // same ready event is not dispatched again on the next select.
                                it.remove();

                                try {
                                    // Ready ops are removed from the key's interest; for example
                                    // interest READ|CONNECT (9) with CONNECT ready (8) leaves READ
                                    // (1), and a cancelled key is cancelled again.
                                    key.interestOps(key.interestOps() & ~key.readyOps());
                                } catch (CancelledKeyException cancelled) {
                                    key.cancel();
                                }
                            }
                        }

                        // Reached only when the loop condition fails, which ends the task;
                        // exceptions instead restart the outer loop.
                        return;
                    } catch (Exception selectError) {
                        // Exceptions from select or dispatch are printed and the outer loop starts
                        // over, keeping the selector thread alive.
                        selectError.printStackTrace();
                    }
                }
            }
            case 15: {
                TunnelManager tunnelManager = (TunnelManager) this.taskTarget;
                // Disables the tunnel pool, then clears closeTask.
                tunnelManager.tunnelPool.setEnabled(false);
                tunnelManager.closeTask = null;
                break;
            }
            case 16: {
                AckTimeoutTask _this = (AckTimeoutTask) this.taskTarget;
                // Nothing happens without a tunnel; a missing session only skips the RPC ack
                // timeout, and the timeout count still goes up.
                if (_this.tunnel != null) {
                    if (_this.session != null) {
                        RPCTask.ackReqTimeout(_this.session.id);
                    }

                    _this.tunnel.ackTimeoutCount.incrementAndGet();
                    // Action is taken once the count reaches the configured maximum; for example
                    // with a maximum of 3, the third timeout in a row triggers it.
                    if (_this.tunnel.ackTimeoutCount.get() >= NetworkConfig.getInstance().maxAckTimeoutCount) {
                        TunnelManager tunnelManager = _this.manager;
                        // The listener is told only if the tunnel is still in the pool; otherwise
                        // the count is left at or above the maximum and is not reset.
                        if (((ArrayList) tunnelManager.tunnelPool.connections).contains(_this.tunnel)) {
                            tunnelManager.listener.onAckTimeout(_this.tunnel, tunnelManager);
                            if (NVGlobal.monitorService() != null) {
                                try {
                                    String ipAddress = _this.tunnel.getSecureSocketAddress() != null ? _this.tunnel.getSecureSocketAddress().getHostAddress() : "";
                                    NVGlobal.monitorService().pv3(0L, "ack_timeout", NVGlobal.networHelper().getNetworkType(), 1, IpUtils.getIpCode(ipAddress), 0, 0, 200, ipAddress, 1);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }

                            // The count restarts at zero after the listener is told, so the next
                            // batch of timeouts must reach the maximum again.
                            _this.tunnel.ackTimeoutCount.set(0);
                        }
                    }
                }

                break;
            }
            case 17: {
                BinaryTunnel _this = (BinaryTunnel) this.taskTarget;
                // Timeouts are reported through the tunnel's normal error path as a
                // SocketTimeoutException with the message "timeout".
                SocketTimeoutException e2 = new SocketTimeoutException("timeout");
                _this.onError(e2);
                break;
            }
            case 18: {
                androidx.core.app.b _this = (androidx.core.app.b) this.taskTarget;
                // The target wraps a HeartbeatScheduler, and the same wrapper object is scheduled
                // again on the scheduler's executor after intervalMillis.
                HeartbeatScheduler scheduler = (HeartbeatScheduler) _this.target;
                ScheduledExecutorService executor = scheduler.executor;
                if (executor != null) {
                    // Scheduling is skipped when the scheduler has no executor.
                    executor.schedule(_this, scheduler.intervalMillis, TimeUnit.MILLISECONDS);
                }
                break;
            }
            case 19: {
                TunnelKit _this = (TunnelKit) this.taskTarget;
                // Forwards to the kit's connection manager to check its connections.
                _this.connectionManager.checkConnections();
                break;
            }
            case 20: {
                ConnectionManager _this = (ConnectionManager) this.taskTarget;
                // Runs a connection check directly on the target manager.
                _this.checkConnections();
                break;
            }
            case 21: {
                NioSelector _this = (NioSelector) this.taskTarget;
                // Runs the NIO selector loop on the calling thread; there is no exit condition,
                // and each caught exception is logged under the selector's tag before the loop
                // restarts.
                SkyeyeConfig.logInfo((String) _this.tag, "NioSelectorRunnable run");

                while (true) {
                    try {
                        while (true) {
                            // Queued channels are registered with their interest ops and handler;
                            // a failed registration is reported to that handler's onError, and
                            // each entry is removed either way.
                            if (!((ConcurrentHashMap) _this.pendingRegistrations).isEmpty()) {
                                for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) _this.pendingRegistrations).entrySet()) {
                                    try {
                                        ((SocketChannel) entry.getKey()).register((Selector) _this.selector,
                                                ((NioRegistration) entry.getValue()).interestOps,
                                                ((NioRegistration) entry.getValue()).handler);
                                    } catch (Exception registerError) {
                                        NioChannelHandler handler = ((NioRegistration) entry.getValue()).handler;
                                        ((NioRegistration) entry.getValue()).handler.onError(registerError);
                                    }

                                    ((ConcurrentHashMap) _this.pendingRegistrations).remove(entry.getKey());
                                }
                            }

                            int nReady;
                            // Same wakeup handling as the tunnel selector: selectNow when the
                            // state is positive, otherwise -1 during a select of up to 5000 ms,
                            // then back to 0.
                            if (((AtomicInteger) _this.wakeupState).get() > 0) {
                                nReady = ((Selector) _this.selector).selectNow();
                            } else {
                                ((AtomicInteger) _this.wakeupState).set(-1);
                                nReady = ((Selector) _this.selector).select(5000L);
                            }
                            ((AtomicInteger) _this.wakeupState).set(0);
                            Set<SelectionKey> set;
                            if (nReady > 0) {
                                set = ((Selector) _this.selector).selectedKeys();
                            } else {
                                set = null;
                            }

                            if (set == null) {
                                continue;
                            }

                            Iterator<SelectionKey> it = set.iterator();

                            while (it.hasNext()) {
                                SelectionKey key = it.next();
                                // Keys are removed from the selected set before dispatch, so a
                                // handler that throws cannot leave its key to be seen again.
                                it.remove();
                                Object att = key.attachment();
                                if (att instanceof NioChannelHandler) {
                                    NioChannelHandler nvTunnel = (NioChannelHandler) att;
                                    // Invalid keys are reported to the handler as a
                                    // RuntimeException instead of being dispatched.
                                    if (!key.isValid()) {
                                        nvTunnel.onError(new RuntimeException("key is not valid."));
                                    } else if (key.isConnectable()) {
                                        try {
                                            SocketChannel channel = (SocketChannel) key.channel();
                                            if (channel.isConnectionPending()) {
                                                channel.finishConnect();
                                                // With connection state code 2, onConnected(true)
                                                // runs before connection.connect(); for other codes
                                                // only connect() runs.
                                                if (nvTunnel.connection.state.code == 2) {
                                                    nvTunnel.onConnected(true);
                                                }

                                                // A connectable key whose channel has no connection
                                                // pending is reported as an IOException rather than
                                                // finished.
                                                nvTunnel.connection.connect();
                                            } else {
                                                nvTunnel.onError(new IOException("connection not initiated."));
                                            }
                                        } catch (Exception connectError) {
                                            SkyeyeConfig.logException((String) _this.tag, connectError);
                                            nvTunnel.onError(connectError);
                                        }
                                    } else if (key.isReadable()) {
                                        nvTunnel.onReadable();
                                    } else {
                                        SkyeyeConfig.logInfo((String) _this.tag, "key is not handle.");
                                    }

                                    // in mode 2 the key's interest ops are left untouched
                                    boolean keepInterestOps = nvTunnel.connection.state.code == 2;
                                    // While the connection's state code is 2, interest ops are not
                                    // narrowed, so the same ready ops can be reported again on the
                                    // next select.
                                    if (keepInterestOps) {
                                        continue;
                                    }
                                }

                                try {
                                    // For other states and non-handler attachments, the ready ops
                                    // are removed from the key's interest, the same bit arithmetic
                                    // as in the tunnel selector.
                                    key.interestOps(key.interestOps() & ~key.readyOps());
                                } catch (Exception interestError) {
                                    // If the key's interest cannot be changed, it is cancelled,
                                    // logged, and the error is passed to the attached handler when
                                    // there is one.
                                    key.cancel();
                                    SkyeyeConfig.logError((String) _this.tag, "interestOps err.", interestError);
                                    if (att instanceof NioChannelHandler) {
                                        ((NioChannelHandler) att).onError(interestError);
                                    }
                                }
                            }
                        }
                    } catch (Exception e2) {
                        SkyeyeConfig.logException((String) _this.tag, e2);
                    }
                }
            }
            case 22: {
                PikeClient _this = (PikeClient) this.taskTarget;
                // All of this runs under the authCacheList lock, so cached callbacks cannot be
                // added while they are being failed and cleared.
                synchronized (_this.authCacheList) {
                    if (!_this.authCacheList.isEmpty()) {
                        // Callbacks fail with code -64 "auth timeout" only while authentication is
                        // still pending; either way the list is cleared and the timeout flag
                        // reset.
                        if (_this.authPending.get()) {
                            for (Pair pair : (ArrayList<Pair>) _this.authCacheList) {
                                PikeClient.notifyFailure((PikeCallback) pair.second, -64, "auth timeout");
                            }
                        }
                    }

                    _this.authCacheList.clear();
                    _this.authTimeoutScheduled.set(false);
                }
                break;
            }
            case 23: {
                PikeTunnelManager _this = (PikeTunnelManager) this.taskTarget;
                // The tunnel is closed only if the manager's pending flag is still set when this
                // task runs.
                if (_this.pending.get()) {
                    P.r("PikeTunnelService", "pike r-close..");
                    _this.tunnel.close();
                }
                break;
            }
            case 24: {
                RetryDelayOperation _this = (RetryDelayOperation) this.taskTarget;
                // Logs the retry through P.B under the client's log tag, then starts a new login.
                P.B(_this.pike.logTag, "login retry");
                _this.pike.login();
                break;
            }
            case 25: {
                PushSubscription _this = (PushSubscription) this.taskTarget;
                // The subscription's callback gets code -1002 with its command and "push timeout."
                // as the message.
                _this.callback.onError(-1002, _this.command, "push timeout.");
                break;
            }
            case 26: {
                SharkPushTunnelManager _this = (SharkPushTunnelManager) this.taskTarget;
                // The compare-and-set loop clears the reconnect slot only if it still holds this
                // task; if another task has replaced it, this one returns without closing
                // anything.
                AtomicReference pendingTask = _this.reconnectTask;
                // only the task that is still registered may close the session
                while (!pendingTask.compareAndSet(this, null)) {
                    if (pendingTask.get() != this) {
                        return;
                    }
                }
                TunnelConnection pushSession = _this.connection.get();
                // The current session is closed only when one exists.
                if (pushSession != null) {
                    pushSession.close();
                }
                break;
            }
            case 27: {
                SharkPushConnection _this = (SharkPushConnection) this.taskTarget;

                // The next run is posted 30000 ms ahead before any check, so the heartbeat cycle
                // continues even when this run closes the connection.
                _this.manager.handler.postDelayed(this, 30000L);

                try {
                    // A heartbeat is sent only if the connection reports needing one for a 30000
                    // ms interval; an IOException from that check closes the connection.
                    if (_this.needHeartbeat(30000)) {
                        try {
                            _this.sendHeartbeat();
                        } catch (Exception heartbeatError) {
                            // Any failure while sending closes the connection; the task already
                            // posted above will run again anyway.
                            _this.close();
                        }

                        // Both this return and the break below end the run; the only difference is
                        // which path led here.
                        return;
                    }
                    break;
                } catch (IOException e2) {
                    _this.close();
                    break;
                }
            }
            case 28:
                // Fetches config for the request given as target, using the manager bound to the
                // shared context.
                HornConfigManager.getInstance(HornConfig.context).fetchConfig((HornRequest) this.taskTarget);
                break;
            default:
                // Every type not handled above, including negative values, is treated as an
                // automatic-location trigger: it is logged, reported as a sniffer event, and the
                // trigger's onTimeout is called.
                LocateLogger.log(" AutoLocTrigger start ");
                SnifferEvent snifferEvent = new SnifferEvent("sniffer_module_trigger_entrance", "type_trigger_auto");
                // The report is sent before onTimeout, so the event is recorded even if the
                // timeout handler throws.
                SkyeyeConfig.report(snifferEvent.module, snifferEvent.type, null);
                ((AutoLocTrigger) this.taskTarget).trigger.onTimeout();
        }
    }
}
