package androidx.media3.common.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.shark.monitor.MonitorTask;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.sdk.pike.service.PikeClient;
import com.dianping.sdk.pike.service.TunnelEventTask;
import com.dianping.sdk.pike.service.TunnelReadyTask;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.ActionTask;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.locate.MultiMessageHandler;
import com.meituan.android.common.locate.api.LocateStatistics;
import com.meituan.android.common.locate.locator.trigger.BroadcastTrigger;
import com.meituan.android.common.locate.locator.trigger.TriggerManager;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.provider.ProviderFactory;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.reporter.TriggerConfigLoader;
import com.meituan.android.common.locate.util.LocateManager;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.downloadmanager.DownloadAction;
import com.meituan.android.downloadmanager.FailureMessage;
import com.meituan.android.downloadmanager.MultiDownloadManager;
import com.meituan.android.downloadmanager.MultiDownloadService;
import com.meituan.android.downloadmanager.model.Request;
import com.meituan.android.yoda.fragment.ThirdPartyVerifyFragment;
import com.meituan.android.yoda.fragment.YodaKNBDialogFragment;
import com.meituan.android.yoda.fragment.YodaKNBFragment;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.net.report.ReportSender;
import com.meituan.metrics.traffic.BgSysTrafficManager;
import com.meituan.metrics.traffic.TrafficKey;
import com.meituan.metrics.traffic.TrafficRecordManager;
import com.meituan.metrics.traffic.trace.DetailUnit;
import com.meituan.metrics.traffic.trace.bg.BgTrafficTrace;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.passport.recommend.EventStreamEncoder;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.meituan.android.ui.widget.IntentRunnable;
import com.sankuai.meituan.location.collector.io.CollectorFileManager;
import com.sankuai.meituan.location.collector.provider.WifiRadioScanner;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;
import com.xiaomi.mipush.sdk.NotificationClickedActivity;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Broadcast receiver whose behaviour is selected by {@code a_3}; {@code b_3} holds the component it reports to.
 */
public final class m extends BroadcastReceiver {
    public final int a_3;
    public Object b_3;

    public m(int i) {
        this.a_3 = i;
    }

    public m(int i, Object obj) {
        this.a_3 = i;
        this.b_3 = obj;
    }

    /**
     * Static helper that fans a signal change out to every listener of the WifiInfoProvider held
     * in b_3; each listener must be a TriggerManager or the cast fails.
     */
    public static void a(m receiver) {
        // Valid only for a receiver built with a WifiInfoProvider as b_3; any other owner throws
        // ClassCastException here.
        WifiInfoProvider wifiInfoProvider = (WifiInfoProvider) receiver.b_3;
        LocateLogger.log(" WifiInfoProvider::notifyAllListener listner size = " + wifiInfoProvider.listeners.size());
        Iterator it = wifiInfoProvider.listeners.iterator();
        while (it.hasNext()) {
            ((TriggerManager) it.next()).onSignalChanged();
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // a_3 is fixed at construction, so one instance always runs the same branch; b_3 must hold
        // the type that branch casts to, and values above 15 fall through to the default branch.
        switch (this.a_3) {
            case 0:
                // Case 0 maps the active connection to a coarse network type and reports it to the
                // n held in b_3.
                n storagePaths = (n) this.b_3;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Stays 0 when the ConnectivityManager is missing or a SecurityException is
                // thrown, so callers get 0 rather than an error.
                int networkType = 0;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // A missing or unconnected active network is reported as 1.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            // Types 0, 4 and 5 are refined by subtype; types with no explicit case
                            // map to 8.
                            switch (activeNetworkInfo.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        // Subtype 13 shares the value 5 with type 6, so both reach
                                        // the API 31 telephony refinement below.
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        case 20:
                                            // Subtype 20 yields 9 only on API 29 and up; below
                                            // that it keeps the initial 0.
                                            if (w.a_3 >= 29) {
                                                networkType = 9;
                                                break;
                                            }
                                            break;
                                        // Unknown mobile subtypes map to 6 rather than the outer
                                        // default of 8.
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case 1:
                                    networkType = 2;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                                    break;
                            }
                        } else {
                            networkType = 1;
                        }
                    } catch (SecurityException ignored) {
                    }
                }
                int sdkInt = w.a_3;
                // On API 31+ a type-5 connection is refined through a telephony callback
                if (sdkInt >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        // Forces a NullPointerException if the phone service is absent; that is a
                        // RuntimeException, so it falls through to the plain report below.
                        telephonyManager.getClass();
                        l callback = new l(storagePaths);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        // Unregisters immediately after registering, so the callback is expected
                        // to fire once with the current state.
                        telephonyManager.unregisterTelephonyCallback(callback);
                        return;
                    } catch (RuntimeException ignored) {
                    }
                }
                n.b(storagePaths, networkType);
                return;
            case 1:
                // Skips the sticky replay delivered on registration so only real changes reach the
                // audio component.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                androidx.media3.exoplayer.audio.i iVar = (androidx.media3.exoplayer.audio.i) this.b_3;
                iVar.a(androidx.media3.exoplayer.audio.e.b(context, intent, iVar.i, iVar.h));
                return;
            case 2:
                com.bumptech.glide.manager.a monitor = (com.bumptech.glide.manager.a) this.b_3;
                // The previous state is read before overwriting so a transition can be detected.
                boolean wasConnected = monitor.c;
                ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo networkInfo = null;
                try {
                    networkInfo = connectivityManager2.getActiveNetworkInfo();
                } catch (Throwable ignored) {
                }
                boolean connected = networkInfo != null && networkInfo.isConnected();
                monitor.c = connected;
                // Acts only on a change of connectivity; repeated broadcasts with the same state
                // do nothing.
                if (wasConnected != connected) {
                    if (connected) {
                        ProviderFactory providerFactory = (ProviderFactory) ((androidx.compose.ui.draw.h) monitor.b).a;
                        // Iterates a snapshot so requests can be queued or restarted while
                        // iterating.
                        Iterator iterator = ((ArrayList) com.bumptech.glide.util.h.d((Set) providerFactory.requests)).iterator();
                        while (iterator.hasNext()) {
                            com.bumptech.glide.request.b glideRequest = (com.bumptech.glide.request.b) iterator.next();
                            // Only unfinished, uncancelled requests are restarted; while the
                            // tracker is paused they are queued instead of begun.
                            if (!glideRequest.isComplete() && !glideRequest.isCancelled()) {
                                glideRequest.pause();
                                if (providerFactory.paused) {
                                    ((ArrayList) providerFactory.pendingRequests).add(glideRequest);
                                } else {
                                    glideRequest.e();
                                }
                            }
                        }
                        return;
                    }
                    ((androidx.compose.ui.draw.h) monitor.b).getClass();
                    return;
                }
                return;
            case 3:
                boolean online = com.dianping.nvtunnelkit.utils.NetworkUtils.isNetworkConnected();
                PikeClient pikeClient = (PikeClient) this.b_3;
                P.B(pikeClient.logTag, "Pike NetworkChangeReceive: " + online);
                // Going offline closes the tunnel only when the config flag allows it and the
                // tunnel is open; coming online always posts a ready task.
                if (!online) {
                    if (PikeConfig.closeTunnelWhenOffline) {
                        P.B(pikeClient.logTag, "Pike close tunnel");
                        if (pikeClient.tunnelManager.tunnel.opened.get()) {
                            pikeClient.post(new TunnelEventTask(pikeClient, 3));
                            return;
                        }
                        return;
                    }
                    return;
                }
                pikeClient.post(new TunnelReadyTask(pikeClient, 0));
                return;
            case 4:
                boolean networkConnected = com.dianping.nvtunnelkit.utils.NetworkUtils.isConnected(context);
                Logan.w("NetworkChange, is Connected ? " + networkConnected, 11);
                if (networkConnected) {
                    MultiMessageHandler multiMessageHandler = (MultiMessageHandler) this.b_3;
                    // Drops any queued 1004 first so bursts of connectivity broadcasts collapse to
                    // one pending message.
                    multiMessageHandler.removeMessages(1004);
                    multiMessageHandler.sendMessage(multiMessageHandler.obtainMessage(1004, 0, 1));
                    return;
                }
                return;
            case 5:
                // Only the Bluetooth adapter state change is forwarded; everything else, including
                // null, is ignored.
                if (intent == null) {
                    return;
                }
                if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                    LocateManager.getInstance().post(new ActionTask(3, this, intent));
                    return;
                }
                return;
            case 6:
                LogUtils.d("network connect change:" + (intent == null ? "" : intent.getAction()));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                BroadcastTrigger broadcastTrigger = (BroadcastTrigger) this.b_3;
                // Throttle: broadcasts arriving sooner than the configured minimum interval after
                // the last trigger are dropped.
                if (elapsedRealtime - broadcastTrigger.lastTriggerTime >= TriggerConfigLoader.config.minTriggerInterval) {
                    if (SkyeyeConfig.enabled) {
                        SnifferConfig.report(com.xiaomi.mipush.sdk.t.q(), "sniffer_module_trigger_entrance", "NetworkChangeTrigger_onReceive", "", 1L);
                    }
                    // The timestamp is refreshed only when a trigger passes, so dropped broadcasts
                    // do not extend the throttle window.
                    broadcastTrigger.lastTriggerTime = SystemClock.elapsedRealtime();
                    LocateStatistics.record("NetworkChangeTrigger_onReceive_sdk");
                    LocateManager.getInstance().post(new ActionTask(9, this, intent));
                    return;
                }
                return;
            case 7:
                // Work is posted off the receiver thread; an intent with no action is only logged.
                if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                    LocateLogger.log(" WifiInfoProvider::onReceive Action: intent" + intent.getAction());
                    LocateStatistics.record("WifiInfoProvider_onReceive_sdk");
                    LocateManager.getInstance().post(new ActionTask(10, this, intent));
                    return;
                }
                LogUtils.d("WifiInfoProvider  [wifi] broadcarst intent or its action is null");
                LocateLogger.log(" WifiInfoProvider::onReceive Action: intent may null");
                return;
            case 8:
                // Network type code 0 is handled as the resume path: requests in status 2 or 6 are
                // resubmitted; otherwise running requests are paused below.
                if (NetworkUtils.getNetworkTypeCode(((MultiDownloadService) this.b_3).getApplicationContext(), "") == 0) {
                    for (Request request : (Collection<Request>) ((MultiDownloadService) this.b_3).requests.values()) {
                        int status = request.state;
                        if (status == 2 || status == 6) {
                            Context applicationContext = ((MultiDownloadService) this.b_3).getApplicationContext();
                            // The singleton is created on first use; the null check is outside the
                            // lock, so two threads may each construct one.
                            if (MultiDownloadManager.instance == null) {
                                synchronized (MultiDownloadManager.class) {
                                    MultiDownloadManager.instance = new MultiDownloadManager(applicationContext);
                                }
                            }
                            MultiDownloadManager multiDownloadManager = MultiDownloadManager.instance;
                            multiDownloadManager.getClass();
                            DownloadAction action = new DownloadAction(multiDownloadManager, request);
                            // Without a bound service the action is queued and a bind is started;
                            // the queued message runs once the connection is up.
                            if (multiDownloadManager.service != null) {
                                try {
                                    action.execute();
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                multiDownloadManager.pendingMessages.add(new FailureMessage(action));
                                // Rechecked under the lock so concurrent callers issue a single
                                // bind.
                                synchronized (multiDownloadManager) {
                                    if (multiDownloadManager.service == null) {
                                        Context context2 = multiDownloadManager.context;
                                        Intent intent2 = new Intent(context2, (Class<?>) MultiDownloadService.class);
                                        multiDownloadManager.context.bindService(intent2, multiDownloadManager.serviceConnection, 1);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                for (Request request2 : (Collection<Request>) ((MultiDownloadService) this.b_3).requests.values()) {
                    // Only requests in status 3 with pauseType 0 are moved to status 2 and have
                    // their task cancelled.
                    if (request2.pauseType == 0 && request2.state == 3) {
                        request2.state = 2;
                        ((MultiDownloadService) this.b_3).updateNotification(request2, null);
                        ((MultiDownloadService) this.b_3).cancelTask(request2.taskId);
                    }
                }
                return;
            case 9:
                // Broadcasts without a result extra are ignored; the default of -2 is never used
                // because the extra is known to be present.
                if (intent.hasExtra("result")) {
                    int resultCode = intent.getIntExtra("result", -2);
                    String code = intent.getStringExtra("code");
                    ThirdPartyVerifyFragment thirdPartyVerifyFragment = (ThirdPartyVerifyFragment) this.b_3;
                    // The code value is masked in the log, showing only whether it is null.
                    org.slf4j.helpers.h.v(thirdPartyVerifyFragment.tag, "errCode and code is " + resultCode + " " + (code == null ? null : "***"));
                    // Any non-zero result aborts with a toast before the code is checked.
                    if (resultCode != 0) {
                        ResourceUtils.showToast(thirdPartyVerifyFragment.getActivity(), "错误,请重新操作");
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        ResourceUtils.showToast(thirdPartyVerifyFragment.getActivity(), "code为null");
                        return;
                    }
                    HashMap params = new HashMap();
                    params.put("thirdType", "weixin");
                    params.put("code", code);
                    thirdPartyVerifyFragment.showLoading();
                    thirdPartyVerifyFragment.verify(params, thirdPartyVerifyFragment.verifyCallback);
                    return;
                }
                return;
            case 10:
                YodaKNBDialogFragment yodaKNBDialogFragment = (YodaKNBDialogFragment) this.b_3;
                // A null intent or missing extras is logged with the request code and dropped.
                if (intent == null || intent.getExtras() == null) {
                    com.huawei.hms.adapter.a.w(new StringBuilder("registerKNBBridge.onReceive, js param error. requestCode = "), yodaKNBDialogFragment.requestCode, yodaKNBDialogFragment.tag);
                    return;
                }
                BaseBundle extras = intent.getExtras();
                // Extras were checked just above, so the empty-string fallback is not reached in
                // practice.
                String data = extras != null ? extras.getString("data") : "";
                org.slf4j.helpers.h.v(yodaKNBDialogFragment.tag, "registerKNBBridge.onReceive, requestCode = " + yodaKNBDialogFragment.requestCode + ", jsPublishParam = " + data);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject payload = new JSONObject(data);
                    if (payload.has("action")) {
                        // Action matching ignores case here; any other action is silently ignored.
                        if ("yodaWebCallback".equalsIgnoreCase(String.valueOf(payload.get("action")))) {
                            yodaKNBDialogFragment.handleWebCallback(payload);
                            return;
                        }
                        return;
                    }
                    org.slf4j.helpers.h.v(yodaKNBDialogFragment.tag, "handleH5Publish, js message have no action data, requestCode = " + yodaKNBDialogFragment.requestCode);
                    return;
                } catch (Exception e) {
                    com.huawei.hms.adapter.a.w(new StringBuilder("handleH5Publish, exception = ").append(e.getMessage()).append(", requestCode = "), yodaKNBDialogFragment.requestCode, yodaKNBDialogFragment.tag);
                    return;
                }
            case 11:
                YodaKNBFragment yodaKNBFragment = (YodaKNBFragment) this.b_3;
                if (intent == null || intent.getExtras() == null) {
                    com.huawei.hms.adapter.a.w(new StringBuilder("registerKNBBridge.onReceive, js param error. requestCode = "), yodaKNBFragment.requestCode, yodaKNBFragment.tag);
                    return;
                }
                BaseBundle extras2 = intent.getExtras();
                String data2 = extras2 != null ? extras2.getString("data") : "";
                org.slf4j.helpers.h.v(yodaKNBFragment.tag, "registerKNBBridge.onReceive, requestCode = " + yodaKNBFragment.requestCode + ", jsPublishParam = " + data2);
                // Once the fragment is closed, payloads are logged but not handled.
                if (yodaKNBFragment.closed) {
                    return;
                }
                if (TextUtils.isEmpty(data2)) {
                    return;
                }
                try {
                    JSONObject payload = new JSONObject(data2);
                    if (payload.has("action")) {
                        String actionName = String.valueOf(payload.get("action"));
                        // regionalChoice must match exactly, while yodaWebCallback ignores case.
                        if ("regionalChoice".equals(actionName)) {
                            yodaKNBFragment.handleRegionalChoice(payload);
                            return;
                        } else if ("yodaWebCallback".equalsIgnoreCase(actionName)) {
                            yodaKNBFragment.handleWebCallback(payload);
                            return;
                        } else {
                            return;
                        }
                    }
                    org.slf4j.helpers.h.v(yodaKNBFragment.tag, "handleH5Publish, js message have no action data, requestCode = " + yodaKNBFragment.requestCode);
                    return;
                } catch (Exception e) {
                    com.huawei.hms.adapter.a.w(new StringBuilder("handleH5Publish, exception = ").append(e.getMessage()).append(", requestCode = "), yodaKNBFragment.requestCode, yodaKNBFragment.tag);
                    return;
                }
            case 12:
                BgSysTrafficManager bgSysTrafficManager = (BgSysTrafficManager) this.b_3;
                JSONObject trace = new JSONObject();
                HashMap options = new HashMap();
                Logan.w("TrafficBgSysManager后台时间 上报开始时间" + bgSysTrafficManager.bgStartTime, 3);
                Logan.w("TrafficBgSysManager后台时间 上报 结束时间" + SystemClock.uptimeMillis(), 3);
                // Time spent in the background, in whole minutes and truncated; for example 125000
                // ms gives 2.
                long bgMinutes = TimeUnit.MILLISECONDS.toMinutes(SystemClock.uptimeMillis() - bgSysTrafficManager.bgStartTime);
                try {
                    trace.put("bgMinutes", bgMinutes);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each summary's ts is rewritten in place from epoch millis to a formatted string;
                // entries that fail keep their original value.
                JSONArray summaryArray = new JSONArray(bgSysTrafficManager.traceRecords);
                int length = summaryArray.length();
                for (int index = 0; index < length; index++) {
                    try {
                        JSONObject summary = summaryArray.getJSONObject(index);
                        long ts = summary.getLong("ts");
                        summary.put("ts", TimeUtil.formatDateTime(ts));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    trace.put("bgSysSummaryList", summaryArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                long bgStartTime = bgSysTrafficManager.bgStartTime;
                MetricsContextHolder.getInstance().getConfig().getClass();
                EventStreamEncoder encoder = new EventStreamEncoder();
                ConcurrentHashMap traces = bgSysTrafficManager.tracers;
                for (BgTrafficTrace bgTrafficTrace : (Collection<BgTrafficTrace>) traces.values()) {
                    try {
                        // A null trace array means the trace has nothing to report, and it is left
                        // out of the payload.
                        JSONArray traceArray = bgTrafficTrace.fetchTraceForReport(bgStartTime, encoder);
                        if (traceArray != null) {
                            trace.put(bgTrafficTrace.name, traceArray);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                MetricxLogs.getInstance().d("TrafficBgSysManager", "reportData bgStartTime:", Long.valueOf(bgSysTrafficManager.bgStartTime));
                HashMap unitsByKey = new HashMap();
                Iterator keyIterator = traces.keySet().iterator();
                while (keyIterator.hasNext()) {
                    try {
                        String traceKey = (String) keyIterator.next();
                        // URIDetail traces are skipped when picking the top consumer; the rest are
                        // read back under the key bg_ plus the trace name.
                        if (!TextUtils.equals("URIDetail", traceKey)) {
                            JSONArray items = trace.optJSONArray("bg_" + traceKey);
                            if (items != null) {
                                int itemIndex = 0;
                                while (itemIndex < items.length()) {
                                    Object item = items.get(itemIndex);
                                    if (item instanceof JSONObject) {
                                        JSONObject itemJson = (JSONObject) item;
                                        TrafficKey trafficKey = new TrafficKey();
                                        // TrafficKey fields are filled from differently named JSON
                                        // fields, for example totalBytes from downTotal and
                                        // lastTime from upTotal.
                                        trafficKey.key = traceKey;
                                        trafficKey.scene = itemJson.optString("channel");
                                        trafficKey.isBackground = itemJson.optBoolean("enableBgPlay");
                                        trafficKey.networkType = itemJson.optString("processName");
                                        trafficKey.lastTime = itemJson.optLong("upTotal");
                                        trafficKey.totalBytes = itemJson.optLong("downTotal");
                                        // Items that produce an equal TrafficKey are merged into
                                        // one DetailUnit rather than replacing the earlier one.
                                        if (unitsByKey.containsKey(trafficKey)) {
                                            DetailUnit detailUnit = (DetailUnit) unitsByKey.get(trafficKey);
                                            if (detailUnit != null) {
                                                detailUnit.addBackgroundTraffic(trafficKey.totalBytes, trafficKey.lastTime, true);
                                            }
                                        } else {
                                            unitsByKey.put(trafficKey, new DetailUnit(trafficKey.totalBytes, trafficKey.lastTime));
                                        }
                                    }
                                    itemIndex++;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                TrafficKey topKey = new TrafficKey();
                // Starts at 0, so if no unit has a positive mobile total the empty default key is
                // reported.
                long maxTotal = 0;
                for (Map.Entry entry : (Set<Map.Entry>) unitsByKey.entrySet()) {
                    TrafficKey candidateKey = (TrafficKey) entry.getKey();
                    long total = ((DetailUnit) entry.getValue()).bgMobileTotal;
                    // Strict comparison keeps the first key found on ties, and iteration order
                    // over a HashMap is unspecified.
                    if (total > maxTotal) {
                        maxTotal = total;
                        topKey = candidateKey;
                    }
                }
                options.put("topProcess", topKey.networkType);
                options.put("topBusiness", topKey.key);
                options.put("topChannel", topKey.scene);
                options.put("enableBgPlay", topKey.isBackground);
                options.put("upStream", Long.valueOf(bgSysTrafficManager.totalTxBgMobileBytes));
                options.put("downStream", Long.valueOf(bgSysTrafficManager.totalRxBgMobileBytes));
                // Buckets are upper-inclusive: 30 minutes gives M_30, 31 gives M_60, and 121 gives
                // M>120.
                options.put("bgMinutesStatus", bgMinutes <= 30 ? "M_30" : bgMinutes <= 60 ? "M_60" : bgMinutes <= 120 ? "M_120" : "M>120");
                MetricxLogs.getInstance().d("TrafficBgSysManager", "reportData option:", options);
                Logan.w("TrafficBgSysManageroption" + options, 3);
                // The trace is added after options are logged so the short log line omits the
                // large payload.
                options.put("trace", trace);
                MetricxLogs.getInstance().d("TrafficBgSysManager", "reportData allBgMobileTrafficTrace:", trace);
                Logan.w("TrafficBgSysManager数据上报 allBgMobileTrafficTrace" + trace, 3);
                Log.Builder builder = new Log.Builder("").optional(options).lv4LocalStatus(true);
                ReportSender.getInstance().getClass();
                Babel.logMessage(builder.reportChannel("m2").tag("mobile.traffic.trace.background").value(bgSysTrafficManager.totalBgMobileBytes).build());
                return;
            case 13:
                DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
                long downloadId = intent.getLongExtra("extra_download_id", -1L);
                // -1 is the default used when the broadcast carries no download id.
                if (downloadId == -1 || downloadManager == null) {
                    return;
                }
                // Traffic lookup runs on the scheduler instead of the receiver thread.
                TrafficRecordManager.scheduler.execute("handleDownloadTraffic", new MonitorTask(this, downloadId, downloadManager));
                return;
            case 14:
                Handler handler = ((CollectorFileManager) this.b_3).workHandler;
                // The broadcast is dropped while the worker handler is absent.
                if (handler == null) {
                    LogUtils.d("CollectorStoreUploadManager  onReceive workHandler == null ");
                    return;
                } else {
                    handler.post(new IntentRunnable(1, intent));
                    return;
                }
            case 15:
                if (SkyeyeConfig.enabled) {
                    SnifferConfig.report(com.xiaomi.mipush.sdk.t.q(), "sniffer_module_trigger_entrance", "WifiRadioScaner_onReceive", "", 1L);
                }
                WifiRadioScanner scanner = (WifiRadioScanner) this.b_3;
                // Guards are checked in order: handler, then action, then the Wi-Fi manager; each
                // failure only logs.
                if (scanner.handler == null) {
                    LogUtils.d("WifiRadioScaner WifiReceiver handler null");
                    return;
                }
                if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                    LogUtils.d("WifiRadioScaner intent or its action is null");
                    return;
                }
                if (scanner.wifiManager == null) {
                    LogUtils.d("WifiRadioScaner mainWifi is null");
                    return;
                }
                String action = intent.getAction();
                if (!"android.net.wifi.SCAN_RESULTS".equals(action) && !"android.net.wifi.WIFI_STATE_CHANGED".equals(action)) {
                    LogUtils.d("WifiRadioScaner action content is :" + action);
                    return;
                }
                LogUtils.d("WifiRadioScaner in WifiReceiver " + intent.getAction());
                boolean stateChanged = "android.net.wifi.WIFI_STATE_CHANGED".equals(action);
                int disabled = 0;
                if (stateChanged) {
                    try {
                        int wifiState = scanner.wifiManager.getWifiState();
                        LogUtils.d("WifiRadioScaner wifi state :" + wifiState);
                        // Wi-Fi states 0, 1 and 4 are treated as disabled; a failure reading the
                        // state leaves it as enabled.
                        if (wifiState == 1 || wifiState == 0 || wifiState == 4) {
                            disabled = 1;
                        }
                    } catch (Throwable e) {
                        LogUtils.d("WifiRadioScaner exception: " + e.getMessage());
                    }
                }
                Message message = scanner.handler.obtainMessage();
                // Disabled takes precedence and sends 13; otherwise only scan results send 12, and
                // other state changes send nothing.
                if (disabled != 0) {
                    message.what = 13;
                    scanner.handler.sendMessage(message);
                    return;
                } else {
                    if ("android.net.wifi.SCAN_RESULTS".equals(action)) {
                        message.what = 12;
                        scanner.handler.sendMessage(message);
                        return;
                    }
                    return;
                }
            default:
                // Any a_3 value without its own case finishes the activity held in b_3.
                com.xiaomi.channel.commonutils.logger.a.k("clicked activity finish by normal.");
                ((NotificationClickedActivity) this.b_3).finish();
                return;
        }
    }
}
