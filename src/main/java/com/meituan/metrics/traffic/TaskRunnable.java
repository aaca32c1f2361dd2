/*
 * Runs one of several unrelated background jobs, chosen by the integer id given at construction:
 * saving and starting traffic traces, registering a download-complete receiver, a periodic
 * address-space check that can shrink a region or stop its own executor, login-exposure reports, a
 * WebView crash, config handler registration, collector scheduling, and push registration with
 * client info and channel reports. Every branch works on static singletons or static fields owned
 * by other classes, so the effect of a task depends on what those holders contain at the moment it
 * runs. registerPush itself creates new instances with ids 16 and 15, so these ids also route work
 * between the push steps. Any id not listed, including negative ones, runs the default branch,
 * which walks registered packages and reports their notification channels in size-limited packs.
 */
package com.meituan.metrics.traffic;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.miscmonitor.monitor.Patrons;
import com.meituan.passport.OneKeyLoginTypes;
import com.meituan.passport.UserCenter;
import com.sankuai.meituan.retrofit2.K;
import com.xiaomi.mipush.sdk.H;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.push.O1;
import com.xiaomi.push.P;
import com.xiaomi.push.P1;
import com.xiaomi.push.V;
import com.xiaomi.push.f2;
import com.xiaomi.push.h0;
import com.xiaomi.push.n2;
import com.xiaomi.push.q2;
import com.xiaomi.push.s2;
import com.xiaomi.push.service.D;
import com.xiaomi.push.service.E;
import com.xiaomi.push.service.G;
import com.xiaomi.push.service.f0;
import com.xiaomi.push.service.w0;
import com.xiaomi.push.u1;
import com.xiaomi.push.w1;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds nothing but its id, so one instance can be run again and again and repeats the same branch
 * each time. Each branch ends with its own return, so there is never any fall-through from one
 * case into the next.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction and never changed; values 0 to 16 pick a named case, and any other
     * value selects the default channel-report branch.
     */
    public final int taskId;

    public TaskRunnable(int taskId) {
        this.taskId = taskId;
    }
    /**
     * The module argument is not stored, so an instance built this way behaves exactly like one
     * built from the id alone.
     */
    public TaskRunnable(com.meituan.passport.exception.skyeyemonitor.module.r module, int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        // Branches share no local state; anything carried between runs lives in the static holders
        // that each branch reads.
        switch (taskId) {
            case 0: {
                ConcurrentHashMap traces = BgSysTrafficManager.getInstance().tracers;
                // Calling getClass() on the returned application throws a NullPointerException
                // when none is held, so the branch fails before any trace is written.
                com.meituan.metrics.MetricsContextHolder.getInstance().getApplication().getClass();
                // One encoder is created per run and passed to every trace in turn, so all traces
                // write through the same object.
                com.meituan.passport.recommend.EventStreamEncoder protoData = new com.meituan.passport.recommend.EventStreamEncoder();
                // Values of a ConcurrentHashMap are iterated without a
                // ConcurrentModificationException; a trace added or removed during the loop may or
                // may not be saved in this run.
                for (com.meituan.metrics.traffic.trace.bg.BgTrafficTrace trace : (Collection<com.meituan.metrics.traffic.trace.bg.BgTrafficTrace>) traces.values()) {
                    trace.saveTraceToStorage(protoData);
                }
                return;
            }

            // TrafficTraceMainManager
            case 1: {
                // Same save as case 3 but on the main manager's trace set; the log line records
                // that one save happened.
                com.sankuai.meituan.serviceloader.TraceStateStore.saveTraces(TrafficTraceMainManager.traces);
                com.meituan.android.common.metricx.utils.TaggedLogger r = com.meituan.android.common.metricx.utils.MetricxLogs.getLogger();
                r.d("TrafficTraceMainManager", "saveTraceTask 保存一次trace");
                return;
            }

            // TrafficTraceSubManager
            case 2: {
                // Traces are started before the sub manager is registered as a background
                // listener, so they are already running when the first background notification can
                // arrive.
                com.sankuai.meituan.serviceloader.TraceStateStore.startTraces(TrafficTraceSubManager.traces);
                com.meituan.android.common.metricx.helpers.AppBusHolder.bus.addBackgroundListener(TrafficTraceSubManager.INSTANCE, false);
                return;
            }
            case 3: {
                // Mirrors case 1 for the sub-process trace set, followed by a debug log line.
                com.sankuai.meituan.serviceloader.TraceStateStore.saveTraces(TrafficTraceSubManager.traces);
                com.meituan.android.common.metricx.utils.MetricxLogs.getLogger().d("TrafficTraceSubManager", "onBackground 子进程切后台保存一次trace");
                return;
            }

            // Ids 4 and 5 share the same branch and do the same work.
            case 4:
            case 5: {
                try {
                    // A new receiver object is built and registered on each run, so running this
                    // task twice registers two receivers; any failure, including a missing
                    // context, is swallowed so the task never throws.
                    androidx.media3.common.util.m downloadReceiver = new androidx.media3.common.util.m(13);
                    downloadReceiver.b_3 = "downloadManager";
                    ((Context) com.meituan.metrics.MetricsContextHolder.getInstance().context).registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                } catch (Throwable e) {
                }
                return;
            }

            case 6: {
                // Without a config the check logs and returns without rescheduling, so nothing
                // else in this branch runs.
                com.meituan.metrics.callback.MonitorFallbackCallback monitorCallback = Patrons.getInstance().config;
                if (monitorCallback == null) {
                    _COROUTINE.a.C("Metrics.Patron", "callback is null, return!");
                } else {
                    long currentRegionSpaceSize;
                    float regionUseRatio;
                    // A value of 0 means strict mode is off. After a successful resize it is set
                    // to 1, and each later run adds one: 2, 3, 4, 5, then 6 on the fifth run,
                    // which is above 5, so the counter goes back to 0 and recording is rescheduled
                    // at the full limit.
                    AtomicInteger strictModeCounter = Patrons.retryCount;
                    if (strictModeCounter.get() != 0 && strictModeCounter.addAndGet(1) > 5) {
                        strictModeCounter.set(0);
                        _COROUTINE.a.K(4, "Metrics.Patron", "exit strict mode after check 5 times");
                        Patrons.getInstance().scheduleRecording(Patrons.getInstance().config.limit);
                    }
                    // The size is multiplied by 1024 so that dividing by 1048576 later gives
                    // megabytes; for example 3145728 becomes 3221225472 bytes, and the ratio below
                    // works out to 0.75.
                    currentRegionSpaceSize = com.meituan.android.common.unionid.oneid.network.HttpClientFactory.getVmSize() * 1024L;
                    // share of the 4 GB (2^32 bytes) address space
                    regionUseRatio = currentRegionSpaceSize / 4.2949673E09F;
                    // If shrinking by one more step (threshold) would drop below the floor (interval), watching
                    // stops for good: background handling, flag cleared, executor shut down.
                    if (Patrons.regionSizeMb - monitorCallback.threshold < monitorCallback.interval) {
                        // Example: with regionSizeMb 1024, threshold 128 and interval 900, the
                        // next step would leave 896, which is below 900, so this stop branch runs.
                        _COROUTINE.a.K(4, "Metrics.Patron", "vss has no space to resize, stop watching. current space = " + Patrons.regionSizeMb);
                        Patrons patrons = Patrons.getInstance();
                        // All three stop paths in this branch use the same order: background
                        // handling first, then the enabled flag is cleared, then the executor is
                        // shut down so that no further checks are scheduled.
                        patrons.onBackground();
                        patrons.enabled = false;
                        patrons.executor.shutdown();
                    } else {
                        // Over the ratio (sampleRate), the region is shrunk by threshold; regionSizeMb is
                        // decremented before the call, so it stays lowered even when the shrink
                        // fails.
                        if (regionUseRatio > monitorCallback.sampleRate) {
                            // The log shows the size in megabytes together with the computed share
                            // of the 4 GB space.
                            _COROUTINE.a.K(3, "Metrics.Patron", "vss has over the period, current vss = " + currentRegionSpaceSize / 1048576L + " mb, period = " + regionUseRatio);
                            // The new size is cast to int before the call; for example 1024 minus
                            // a threshold of 128 passes 896.
                            if (!Patrons.shrinkRegionSpace((int) (Patrons.regionSizeMb -= (long) monitorCallback.threshold))) {
                                _COROUTINE.a.K(4, "Metrics.Patron", "vss resize failed, stop watching.");
                                Patrons patrons = Patrons.getInstance();
                                patrons.onBackground();
                                patrons.enabled = false;
                                patrons.executor.shutdown();
                            } else {
                                com.meituan.android.common.unionid.oneid.network.HttpClientFactory.getVmSize();
                                com.meituan.metrics.callback.MonitorFallbackCallback.warnNotInitialized();
                                _COROUTINE.a.K(4, "Metrics.Patron", "enter strict mode after resize");
                                // After a successful resize the next five checks run at half the
                                // callback's interval (limit / 2) before the counter resets it.
                                strictModeCounter.set(1);
                                Patrons.getInstance().scheduleRecording(monitorCallback.limit / 2);
                            }
                        } else {
                            // The live region size is compared in megabytes against interval; below it
                            // there is no room left, so watching stops the same way as above.
                            if (Patrons.getCurrentRegionSpaceSize() / 1048576L < monitorCallback.interval) {
                                // Reached only when the ratio is within sampleRate but the current
                                // region has already fallen below the floor.
                                _COROUTINE.a.K(4, "Metrics.Patron", "current region space size < " + monitorCallback.interval + ", now stop");
                                Patrons patrons = Patrons.getInstance();
                                patrons.onBackground();
                                patrons.enabled = false;
                                patrons.executor.shutdown();
                            } else {
                                com.meituan.metrics.callback.MonitorFallbackCallback.warnNotInitialized();
                            }
                        }
                    }
                }
                return;
            }

            case 7: {
                // The same OneKeyLoginTypes constant goes first to the start-time monitor and then
                // to the service registry.
                com.meituan.passport.exception.monitor.LoginMonitorStartTimes.g(OneKeyLoginTypes.c);
                com.meituan.passport.service.LoginServiceRegistry.a().b(OneKeyLoginTypes.c);
                return;
            }
            case 8: {
                // Sends a success event with no extra data, under the same event id that case 9
                // uses for its no-login report.
                com.sankuai.meituan.skyeye.library.core.SkyeyeMonitor.sendSuccess("outer_operator_show", "chinamobile_outer_get_mobile_success", null);
                return;
            }
            case 9: {
                com.meituan.passport.plugins.PluginManager.getInstance().getClass();
                com.meituan.passport.utils.LoginUtils.assertNoOperatorLoginHandler();
                // The suffix depends only on the SIM check: with no SIM card the module is
                // chinamobile_outer_noSIM, otherwise chinamobile_outer_noCarrier.
                String moduleName = "chinamobile_outer_".concat(!com.meituan.passport.utils.LoginUtils.hasSimCard(com.sankuai.meituan.location.collector.utils.ContextHolder.context) ? "noSIM" : "noCarrier");
                // Diagnostic values are collected into one map and sent together with the module
                // name chosen above.
                Map hashMap = new HashMap<>();
                com.meituan.passport.utils.LoginUtils.assertNoOperatorLoginLoader();
                hashMap.put("hasPhoneNum", !TextUtils.isEmpty(""));
                // These entries come from the dynamic login config: whether any login type names
                // exist, and whether each of the three carrier one-key types is enabled.
                hashMap.put("hasLoginSwitchConfig", !com.meituan.passport.utils.LoginUtils.isEmptyList(com.meituan.passport.utils.LoginDynamicConfigUtil.getInstance().loginTypeNames));
                hashMap.put("chinaMobileEnable", com.meituan.passport.utils.LoginDynamicConfigUtil.getInstance().hasLoginType("china_mobile_onekey_login"));
                hashMap.put("chinaUnicomEnable", com.meituan.passport.utils.LoginDynamicConfigUtil.getInstance().hasLoginType("china_unicom_onekey_login"));
                hashMap.put("chinaTelecomEnable", com.meituan.passport.utils.LoginDynamicConfigUtil.getInstance().hasLoginType("china_telecom_onekey_login"));
                com.meituan.passport.utils.LoginUtils.assertNoOperatorLoginService();
                hashMap.put("supportOperatorLogin", Boolean.FALSE);
                com.meituan.passport.utils.LoginUtils.assertNoOperatorLoginBinder();
                hashMap.put("getPhoneScene", "");
                // Whole seconds since passport init, because the long division truncates; 12500 ms
                // gives 12.
                hashMap.put("showTime", (System.currentTimeMillis() - UserCenter.getInstance(com.sankuai.meituan.location.collector.utils.ContextHolder.context).getPassportInitTime()) / 1000L);
                com.meituan.passport.utils.LoginUtils.assertNoOperatorLoginProvider();
                hashMap.put("beginGetPhoneNumTime", 0L);
                com.meituan.passport.plugins.PluginManager.getInstance().getClass();
                // The collected map is sent under the outer_operator_show event together with the
                // module name and the fixed description text.
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.H("outer_operator_show", moduleName, "外投不展示一键登录", hashMap);
                return;
            }
            case 10: {
                // WebView must be created and driven on a thread with a Looper, normally the main
                // thread, so this id suits only runs posted there; the instance is not kept
                // anywhere after this call.
                WebView webView = new WebView(com.meituan.snare.Snare.INSTANCE.context);
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl("chrome://crash");
                return;
            }

            case 11: {
                // The cached switch config is applied first, so its current values take effect
                // before any change callback can fire; the common config key is not read from
                // cache here and only gets a handler.
                com.meituan.android.common.sniffer.SnifferConfig.handleConfig(Horn.accessCache("network_tunnel_switch_config"));
                Horn.register("network_tunnel_switch_config", new com.meituan.android.common.horn.ConfigChangeHandler(14));
                Horn.register("network_tunnel_common_config_v1", new com.meituan.android.common.horn.ConfigChangeHandler(15));
                return;
            }

            // CollectorStoreUploadManager
            case 12: {
                // routineNum is a static counter that grows by one on every run and is never reset
                // in this code.
                LogUtils.d("CollectorStoreUploadManager  routineWork start ");
                com.sankuai.meituan.location.collector.io.CollectorFileManager.routineNum++;
                LogUtils.d("CollectorStoreUploadManager  routineNum = " + com.sankuai.meituan.location.collector.io.CollectorFileManager.routineNum);
                com.sankuai.meituan.location.collector.io.CollectorFileManager.instance.worker.start();
                com.sankuai.meituan.location.collector.io.CollectorFileManager collectorFileManager = com.sankuai.meituan.location.collector.io.CollectorFileManager.instance;
                // Each flag is set before schedule is called, so a later run skips a send or
                // upload that is already scheduled; schedule(false) is used for the send and
                // schedule(true) for the upload.
                if (!collectorFileManager.sendScheduled) {
                    collectorFileManager.sendScheduled = true;
                    collectorFileManager.schedule(false);
                }
                com.sankuai.meituan.location.collector.io.CollectorFileManager collectorFileManager2 = com.sankuai.meituan.location.collector.io.CollectorFileManager.instance;
                if (!collectorFileManager2.uploadScheduled) {
                    collectorFileManager2.uploadScheduled = true;
                    collectorFileManager2.schedule(true);
                }
                return;
            }

            case 13: {
                CountDownLatch countDownLatch = com.sankuai.meituan.location.collector.io.ProcessLockHolder.readyLatch;
                // Releases threads waiting on readyLatch; once the count has reached zero the
                // guard skips the call, so repeated runs change nothing.
                if (countDownLatch.getCount() > 0L) {
                    countDownLatch.countDown();
                }
                return;
            }

            // 小米推送
            case 14:
                registerPush();
                return;

            case 15: {
                // The inner null check is made while holding the class lock, so two racing threads
                // still end up sharing a single instance.
                Context context = com.xiaomi.mipush.sdk.i.a_3;
                // lazily create the shared instance
                if (h0.b == null) {
                    synchronized (h0.class) {
                        if (h0.b == null) {
                            h0 created = new h0();
                            created.a_3 = context;
                            h0.b = created;
                        }
                    }
                }
                h0 instance = h0.b;
                // The job wraps the shared instance and is handed to the scheduler for that
                // instance's context, with 0 as its second argument.
                com.xiaomi.push.f.a(instance.a_3).c(new K(3, instance), 0);
                return;
            }

            case 16:
                // Client info is sent only when q2.n() is false and the configuration check on the
                // next line passes; otherwise the task does nothing.
                if (!q2.n()) {
                    Context context = com.xiaomi.mipush.sdk.i.a_3;
                    String spaceInfo = f2.a_3;
                    if (((com.xiaomi.push.k) com.xiaomi.push.m.b(com.xiaomi.mipush.sdk.i.a_3).c).a_4()) {
                        // The request carries the app id from the stored push config, the type
                        // client_info_update, and an id from w0.c().
                        O1 clientInfo = new O1();
                        clientInfo.d = ((com.xiaomi.mipush.sdk.n) com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3).b).a_3;
                        clientInfo.e = "client_info_update";
                        clientInfo.c = w0.c();
                        clientInfo.h = new HashMap<>();
                        boolean empty = TextUtils.isEmpty(null);
                        String str = "";
                        if (!empty) {
                            str = "" + P.d(null);
                        }
                        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(null)) {
                            str = androidx.compose.foundation.text.selection.y.g(str, ",null");
                        }
                        if (!TextUtils.isEmpty(str)) {
                            clientInfo.h.put("imei_md5", str);
                        }
                        // The extras map is passed to the m instance for the same context before
                        // it is sent.
                        com.xiaomi.push.m.b(com.xiaomi.mipush.sdk.i.a_3).s(clientInfo.h);
                        // space_id is added only for non-negative values: -1 leaves it out, while
                        // 0 is sent as "0".
                        int spaceId = f2.a();
                        if (spaceId >= 0) {
                            clientInfo.h.put("space_id", Integer.toString(spaceId));
                        }
                        // Sent as a Notification-type request with false and a null final
                        // argument, the same call shape that registerPush uses.
                        H.c(com.xiaomi.mipush.sdk.i.a_3).h(clientInfo, u1.Notification, false, null);
                    }
                }
                return;

            default: {
                // With no context in q2 the task returns before anything is read or recorded.
                Context context = q2.a_3;
                if (context == null) {
                    return;
                }
                // The fields of summaryLog end up as appCount, channels, packCount and totalSize,
                // and those of costLog as the call-timing entries in the extras map.
                com.xiaomi.push.z summaryLog = new com.xiaomi.push.z();
                System.currentTimeMillis();
                com.xiaomi.push.y costLog = new com.xiaomi.push.y();
                Exception error = null;
                try {
                    Context prefsContext = q2.a_3;
                    // Mode 0 is Context.MODE_PRIVATE; every key in this file is a registered
                    // package name.
                    Map<String, ?> all = prefsContext.getSharedPreferences("pref_registered_pkg_names", 0).getAll();
                    if (all != null && !all.isEmpty()) {
                        Set<String> keySet = all.keySet();
                        // The push service package is not counted; keys {com.xiaomi.xmsf, app1,
                        // app2} give a count of 2.
                        summaryLog.a = keySet.contains("com.xiaomi.xmsf") ? keySet.size() - 1 : keySet.size();
                        com.xiaomi.push.C packInfo = new com.xiaomi.push.C();
                        packInfo.put("c", summaryLog.a);
                        Set<? extends Map.Entry<String, ?>> entrySet = all.entrySet();
                        com.xiaomi.push.B dataArray = new com.xiaomi.push.B();
                        for (Map.Entry<String, ?> entry : entrySet) {
                            String key = entry.getKey();
                            // A value that is not a String throws ClassCastException here; the
                            // outer catch stores it as error and ends the scan, but the summary is
                            // still assembled.
                            String value = (String) entry.getValue();
                            // Empty keys or values and the push service package itself are
                            // skipped, but the pack-size check below still runs for them.
                            if (!TextUtils.isEmpty(key) && !"com.xiaomi.xmsf".equals(key) && !TextUtils.isEmpty(value)) {
                                com.xiaomi.push.C appInfo = new com.xiaomi.push.C();
                                appInfo.put("a", value);
                                // Both the per-app and the per-channel settings strings are
                                // obtained through costLog.a, the same object whose fields are
                                // later reported as call timings.
                                appInfo.put("s", (String) costLog.a(new com.airbnb.lottie.i(context, 1, key)));
                                List<NotificationChannel> channels = E.d(context, key).h();
                                if (channels != null && !channels.isEmpty()) {
                                    com.xiaomi.push.B channelArray = new com.xiaomi.push.B();
                                    int size = channels.size();
                                    // Every channel is counted, including ones whose id has
                                    // neither mipush prefix.
                                    summaryLog.b += (long) size;
                                    for (NotificationChannel notificationChannel : channels) {
                                        String id = notificationChannel.getId();
                                        com.xiaomi.push.C channelEntry = new com.xiaomi.push.C();
                                        // Examples: mipush_com.app_42 becomes "42" with type 1,
                                        // and mipush|com.app|42 becomes "42" with type 2; any
                                        // other id gets only the settings string, with no t or c.
                                        if (id.startsWith("mipush_")) {
                                            c4put(channelEntry, 1, id.replace("mipush_" + key + "_", ""));
                                        } else if (id.startsWith("mipush|")) {
                                            c4put(channelEntry, 2, id.replace("mipush|" + key + "|", ""));
                                        }
                                        channelEntry.put("s", (String) costLog.a(new com.meituan.metrics.sampler.fps.ChannelSettingsTask(context, key, notificationChannel)));
                                        channelArray.put(channelEntry);
                                    }
                                    appInfo.put("c", channelArray);
                                }
                                dataArray.put(appInfo);
                                // "d" is put again after every app, so the pack always points at
                                // the current array; after a flush the new pack has no "d" until
                                // the next app is added.
                                packInfo.put("d", dataArray);
                            }
                            // flush the pack once it grows beyond 30 KB
                            if (packInfo.a() > 30720) {
                                // The counter is advanced and the pack's size is added to
                                // totalSize before the pack is sent, so the totals include every
                                // pack that goes out.
                                summaryLog.a();
                                long packSize = packInfo.a();
                                summaryLog.d += packSize;
                                reportChannelInfo(context, packInfo);
                                packInfo = new com.xiaomi.push.C();
                                packInfo.put("c", summaryLog.a);
                                dataArray = new com.xiaomi.push.B();
                            }
                        }
                        // The last partial pack is sent only if apps were added since the last
                        // flush; when a flush came right after the last app, the fresh empty pack
                        // is dropped.
                        if (dataArray.length() > 0) {
                            summaryLog.a();
                            long packSize2 = packInfo.a();
                            summaryLog.d += packSize2;
                            reportChannelInfo(context, packInfo);
                        }
                    }
                } catch (Exception e) {
                    error = e;
                }
                HashMap<String, Object> extra = new HashMap<>();
                String uuid = w0.d(q2.a_3);
                if (!TextUtils.isEmpty(uuid)) {
                    extra.put("uuid", uuid);
                }
                extra.put("appCount", summaryLog.a);
                extra.put("channels", summaryLog.b);
                extra.put("packCount", summaryLog.c);
                extra.put("totalSize", summaryLog.d);
                // Stored as 1 or 0 depending on D.A().
                extra.put("isBatch", D.A() ? 1 : 0);
                extra.put("maxCallTime", costLog.b);
                extra.put("minCallTime", costLog.c);
                long avgCost = 0L;
                // Integer division, used only when both counters are positive; e=900 and d=4 give
                // 225, otherwise the average is 0.
                if (costLog.e > 0L && costLog.d > 0L) {
                    avgCost = costLog.e / costLog.d;
                }
                extra.put("callAvg", avgCost);
                // The duration is the difference g minus f, or 0 when g is not later than f.
                extra.put("duration", costLog.g > costLog.f ? (costLog.g - costLog.f) : 0L);
                if (error != null) {
                    extra.put("exception", error.toString());
                }
                return;
            }
        }
    }

    /**
     * Records the channel id form (1 for the underscore prefix, 2 for the pipe prefix) under "t"
     * and the stripped id under "c".
     */
    private static void c4put(com.xiaomi.push.C channelEntry, int type, String channelId) throws Exception {
        channelEntry.put("t", type);
        channelEntry.put("c", channelId);
    }

    /**
     * Wraps one pack as an app_channel_info event: the payload is the pack's string form, the
     * category and source are fixed, both package fields name com.xiaomi.xmsf, and the time is
     * taken at the moment of sending. The finished event is handed to w0.f with the caller's
     * context.
     */
    public static void reportChannelInfo(Context context, com.xiaomi.push.C packInfo) {
        w1 event = new w1();
        event.g = "category_app_channel_info";
        event.c = "app_channel_info";
        event.b = packInfo.toString();
        event.f = false;
        event.l.set(2, true);
        event.d = 1L;
        event.l.set(0, true);
        event.a = "xmsf_channel";
        event.b(System.currentTimeMillis());
        event.k = "com.xiaomi.xmsf";
        event.h = "com.xiaomi.xmsf";
        event.i = f0.a();
        w0.f(context, event);
    }

    /**
     * Three outcomes: a new registration, a re-announce when the client is already registered, or
     * the callback path. After a successful outcome it records last_reg_request and sets up
     * periodic work. It returns early, skipping that tail, when a request was made within the last
     * 5 seconds under the same environment, or when any step throws.
     */
    private final void registerPush() {
        Context context = com.xiaomi.mipush.sdk.i.a_3;
        boolean alreadyRegistered = false;
        boolean sameAppVersion = false;
        boolean callbackReached = false;
        try {
            Context applicationContext = context.getApplicationContext();
            boolean wasDebugEnabled = com.xiaomi.channel.commonutils.logger.a.a;
            if (q2.h(applicationContext)) {
                com.xiaomi.channel.commonutils.logger.a.a = true;
            }
            if (q2.g()) {
                com.xiaomi.channel.commonutils.logger.a.b = true;
            }
            com.xiaomi.channel.commonutils.logger.a.p("sdk_version = 6_0_1-C");
            com.xiaomi.push.m.b(context).getClass();
            ThreadPoolExecutor executor = V.a;
            boolean debuggable;
            try {
                // ApplicationInfo.FLAG_DEBUGGABLE
                debuggable = (com.xiaomi.mipush.sdk.i.a_3.getApplicationInfo().flags & 2) != 0;
            } catch (Exception e) {
                com.xiaomi.channel.commonutils.logger.a.h(e);
                debuggable = false;
            }
            // Only for debuggable builds, an extra thread is started with a c job on the push
            // context.
            if (debuggable) {
                Context debugContext = com.xiaomi.mipush.sdk.i.a_3;
                new Thread(new com.xiaomi.mipush.sdk.c(debugContext, 1)).start();
            }
            // True when the environment type stored in the push config differs from the current
            // s2.a.
            boolean envChanged = ((com.xiaomi.mipush.sdk.n) com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3).b).i != s2.a;
            if (!envChanged) {
                SharedPreferences sharedPreferences = com.xiaomi.mipush.sdk.i.a_3.getSharedPreferences("mipush_extra", 0);
                // Example: last request at 1000000 and now 1003000 gives 3000, which is at most
                // 5000, so the method returns without updating the timestamp; the default -1 makes
                // the first call pass, and abs also catches a clock set backwards.
                if (Math.abs(System.currentTimeMillis() - sharedPreferences.getLong("last_reg_request", -1L)) <= 5000L) {
                    H pushManager = H.c(com.xiaomi.mipush.sdk.i.a_3);
                    pushManager.n(pushManager.b());
                    com.xiaomi.channel.commonutils.logger.a.d("Could not send  register message within 5s repeatly .");
                    return;
                }
            }
            // A new registration is sent when the environment changed, when the stored config
            // fails the b check against the app id and key, or when its g flag is false.
            if (envChanged
                    || !((com.xiaomi.mipush.sdk.n) com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3).b).b("YOUR_APP_ID", "YOUR_APP_KEY")
                    || !((com.xiaomi.mipush.sdk.n) com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3).b).g) {
                // The same P.c(6) string is stored in the config together with the app id and key
                // and is also placed in the request's h field, so both hold one value.
                String regSecret = P.c(6);
                com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3).c();
                com.xiaomi.mipush.sdk.o appConfig = com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3);
                int envType = s2.a;
                ((com.xiaomi.mipush.sdk.n) appConfig.b).i = envType;
                // commit writes envType synchronously, so the stored value is on disk before the
                // registration request is built.
                com.xiaomi.mipush.sdk.o.a((Context) appConfig.a_3).edit().putInt("envType", envType).commit();
                com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3).e("YOUR_APP_ID", "YOUR_APP_KEY", regSecret);
                com.xiaomi.mipush.sdk.k.a().f("com.xiaomi.xmpushsdk.tinydataPending.appId");
                com.xiaomi.mipush.sdk.i.g(com.xiaomi.mipush.sdk.i.a_3);
                H.c(context).d(-1, 0);
                P1 registration = new P1();
                BitSet bitSet = registration.X;
                registration.c = P.c(32);
                registration.d = "YOUR_APP_ID";
                registration.g = "YOUR_APP_KEY";
                registration.f = com.xiaomi.mipush.sdk.i.a_3.getPackageName();
                registration.h = regSecret;
                Context context3 = com.xiaomi.mipush.sdk.i.a_3;
                registration.e = n2.k(context3, context3.getPackageName());
                Context context4 = com.xiaomi.mipush.sdk.i.a_3;
                registration.n = n2.b(context4, context4.getPackageName());
                bitSet.set(1, true);
                registration.l = "6_0_1-C";
                registration.m = 60001;
                bitSet.set(0, true);
                registration.m = 3;
                if (!TextUtils.isEmpty(null)) {
                    registration.i = null;
                }
                if (!q2.n()) {
                    String spaceInfo = f2.a_3;
                    if (!TextUtils.isEmpty(null)) {
                        registration.r = P.d(null) + ",";
                    }
                }
                // space_id follows the same rule as in case 16: it is set only for non-negative
                // values.
                int spaceId = f2.a();
                if (spaceId >= 0) {
                    registration.s = spaceId;
                    bitSet.set(2, true);
                }
                // envChanged is passed along with the request.
                H.c(com.xiaomi.mipush.sdk.i.a_3).f(registration, envChanged);
                com.xiaomi.mipush.sdk.i.a_3.getSharedPreferences("mipush_extra", 4).getBoolean("mipush_registed", true);
            } else if (1 != io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.w(com.xiaomi.mipush.sdk.i.a_3)) {
                ArrayList arrayList = new ArrayList<>();
                arrayList.add(((com.xiaomi.mipush.sdk.n) com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3).b).c);
                MiPushCommandMessage message = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.r("register", arrayList, 0L, null, null, null);
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.J(com.xiaomi.mipush.sdk.i.a_3, message);
                H pushManager = H.c(com.xiaomi.mipush.sdk.i.a_3);
                pushManager.n(pushManager.b());
                com.xiaomi.mipush.sdk.o appConfig = com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3);
                Context configContext = (Context) appConfig.a_3;
                sameAppVersion = TextUtils.equals(n2.k(configContext, configContext.getPackageName()), ((com.xiaomi.mipush.sdk.n) appConfig.b).e);
                alreadyRegistered = true;
            } else {
                // Reached when w returns 1; only the callback is invoked, and the tail below still
                // runs.
                com.xiaomi.mipush.sdk.i.f(null, "callback");
                callbackReached = true;
            }
        } catch (Throwable e) {
            com.xiaomi.channel.commonutils.logger.a.h(e);
            return;
        }
        // The callback path logs here and then continues to the timestamp and scheduling below.
        if (callbackReached) {
            com.xiaomi.channel.commonutils.logger.a.d("register callback delivered");
        }
        if (alreadyRegistered) {
            u1 u1Var = u1.Notification;
            try {
                // client_info_update goes out only when the app version name differs from the
                // stored one, with the version name, version code, SDK name and code, and the
                // device id when it is non-empty.
                if (!sameAppVersion) {
                    O1 clientInfo = new O1();
                    clientInfo.d = ((com.xiaomi.mipush.sdk.n) com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3).b).a_3;
                    clientInfo.e = "client_info_update";
                    clientInfo.c = w0.c();
                    HashMap extras = clientInfo.h = new HashMap<>();
                    Context versionContext = com.xiaomi.mipush.sdk.i.a_3;
                    extras.put("app_version", n2.k(versionContext, versionContext.getPackageName()));
                    Context versionCodeContext = com.xiaomi.mipush.sdk.i.a_3;
                    extras.put("app_version_code", Integer.toString(n2.b(versionCodeContext, versionCodeContext.getPackageName())));
                    clientInfo.h.put("push_sdk_vn", "6_0_1-C");
                    clientInfo.h.put("push_sdk_vc", Integer.toString(60001));
                    String deviceId = ((com.xiaomi.mipush.sdk.n) com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3).b).f;
                    if (!TextUtils.isEmpty(deviceId)) {
                        clientInfo.h.put("deviceid", deviceId);
                    }
                    H.c(com.xiaomi.mipush.sdk.i.a_3).h(clientInfo, u1Var, false, null);
                    H.c(com.xiaomi.mipush.sdk.i.a_3).e(com.xiaomi.mipush.sdk.i.a_3);
                }
                // One-time step: the first run starts a task with id 16 on a new thread and then
                // commits update_devId, so later calls skip it.
                if (!PreferenceManager.getDefaultSharedPreferences(com.xiaomi.mipush.sdk.i.a_3).getBoolean("update_devId", false)) {
                    new Thread(new TaskRunnable(16)).start();
                    PreferenceManager.getDefaultSharedPreferences(com.xiaomi.mipush.sdk.i.a_3).edit().putBoolean("update_devId", true).commit();
                }
                if (H.c(com.xiaomi.mipush.sdk.i.a_3).m()) {
                    SharedPreferences sharedPreferences = com.xiaomi.mipush.sdk.i.a_3.getSharedPreferences("mipush_extra", 0);
                    // A pull is sent at most once per 300000 ms (5 minutes); for example, a last
                    // pull at 0 and now 200000 skips it, and the default -1 lets the first check
                    // through.
                    if (Math.abs(System.currentTimeMillis() - sharedPreferences.getLong("last_pull_notification", -1L)) > 300000L) {
                        O1 pullRequest = new O1();
                        pullRequest.d = ((com.xiaomi.mipush.sdk.n) com.xiaomi.mipush.sdk.o.b(com.xiaomi.mipush.sdk.i.a_3).b).a_3;
                        pullRequest.e = "pull";
                        pullRequest.c = w0.c();
                        pullRequest.e(false);
                        H pushManager = H.c(com.xiaomi.mipush.sdk.i.a_3);
                        Context managerContext = pushManager.b;
                        pushManager.i(pullRequest, u1Var, false, true, null, false, managerContext.getPackageName(),
                                ((com.xiaomi.mipush.sdk.n) com.xiaomi.mipush.sdk.o.b(managerContext).b).a_3, true, true,
                                "com.xiaomi.mipush.SEND_MESSAGE");
                        // apply writes the pull time asynchronously, unlike the envType commit
                        // above.
                        SharedPreferences.Editor edit = com.xiaomi.mipush.sdk.i.a_3.getSharedPreferences("mipush_extra", 0).edit();
                        edit.putLong("last_pull_notification", System.currentTimeMillis());
                        edit.apply();
                    }
                }
            } catch (Throwable e) {
                // A failure here returns before the timestamp and scheduling below.
                com.xiaomi.channel.commonutils.logger.a.h(e);
                return;
            }
        }
        try {
            // This is the timestamp read by the 5-second check at the start, so it is written only
            // when none of the paths above returned early.
            SharedPreferences.Editor edit2 = com.xiaomi.mipush.sdk.i.a_3.getSharedPreferences("mipush_extra", 0).edit();
            edit2.putLong("last_reg_request", System.currentTimeMillis());
            edit2.apply();
            // The interval comes from G, falling back to 86400 when not configured.
            int interval = G.b(com.xiaomi.mipush.sdk.i.a_3).a(27, 86400);
            com.xiaomi.push.f scheduler = com.xiaomi.push.f.a(com.xiaomi.mipush.sdk.i.a_3);
            Context taskContext = com.xiaomi.mipush.sdk.i.a_3;
            com.xiaomi.mipush.sdk.A task = new com.xiaomi.mipush.sdk.A(0);
            task.b_3 = taskContext;
            scheduler.e(task, interval, 5);
            Context listenerContext = com.xiaomi.mipush.sdk.i.a_3;
            // Only when G's check for 26 passes with whether q2.i() is 2, a w listener is
            // installed on the f0 singleton and a task with id 15 is queued with argument 10.
            if (G.b(listenerContext).h(26, q2.i() == 2)) {
                com.xiaomi.push.f0 channelHelper = com.xiaomi.push.f0.e();
                com.xiaomi.mipush.sdk.w listener = new com.xiaomi.mipush.sdk.w();
                listener.a_3 = listenerContext;
                channelHelper.a = listener;
                com.xiaomi.push.f.a(com.xiaomi.mipush.sdk.i.a_3).c(new TaskRunnable(15), 10);
            }
            com.xiaomi.mipush.sdk.i.n(com.xiaomi.mipush.sdk.i.a_3);
            O.e(com.xiaomi.mipush.sdk.i.a_3);
            com.xiaomi.mipush.sdk.i.a_3.getPackageName().equals("com.xiaomi.xmsf");
            com.xiaomi.mipush.sdk.i.o(context);
        } catch (Throwable e) {
            com.xiaomi.channel.commonutils.logger.a.h(e);
        }
    }
}
