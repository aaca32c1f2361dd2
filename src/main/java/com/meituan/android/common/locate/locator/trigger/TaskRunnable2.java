/*
 * Runs one of many unrelated small jobs, picked by taskId, against a target object handed in at
 * construction. The jobs cover location triggers, telephony and Wi-Fi probes, app foreground, date
 * and background tracking, lag sampling, privacy config switching, time sync, face verification
 * and voiceprint screens, and passport Pike setup. run() casts target to the type its case expects
 * and acts mostly through that object's fields, plus static flags and singletons shared with other
 * classes. Most cases do their work once and return. Case 7 reschedules itself every 500 ms, and
 * case 25 reposts itself on the lag task's handler until it reports.
 */
package com.meituan.android.common.locate.locator.trigger;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Choreographer;
import android.widget.TextView;

import androidx.compose.ui.platform.s0;
import androidx.media3.common.util.m;

import com.dianping.networklog.Logan;
import com.dianping.nvtunnelkit.core.TaskScheduler;
import com.dianping.nvtunnelkit.kit.TunnelKitTask;
import com.dianping.sdk.pike.service.PikeClient;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.sdk.pike.PikeState;
import com.meituan.android.common.kitefly.ActionTask;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.provider.DualSimTelephonyInfo;
import com.meituan.android.common.locate.provider.DualTelephonyInfoProvider;
import com.meituan.android.common.locate.provider.ProviderTask;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.util.LazyValue;
import com.meituan.android.common.locate.util.LocateThreadPool;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.PikeOptions;
import com.meituan.android.common.metricx.helpers.Settings2;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.AppBusHolder;
import com.meituan.android.common.metricx.helpers.AppContextHolder;
import com.meituan.android.common.metricx.helpers.DateAlarm;
import com.meituan.android.common.metricx.helpers.DateListener;
import com.meituan.android.common.metricx.helpers.ForegroundListener;
import com.meituan.android.common.metricx.koom.Koom;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.sniffer.SnifferReporter;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.common.unionid.oneid.log.OneIdLogger;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.common.unionid.oneid.util.HarmonyInfoLoader;
import com.meituan.android.privacy.impl.config.PendingPrivacyConfig;
import com.meituan.android.privacy.impl.config.PrivacyConfig;
import com.meituan.android.privacy.impl.config.PrivacyConfigManager;
import com.meituan.android.time.SntpClock;
import com.meituan.android.yoda.activity.YodaConfirmActivity;
import com.meituan.android.yoda.activity.YodaRouterTransparentActivity;
import com.meituan.android.yoda.fragment.face.FaceActionRunnable;
import com.meituan.android.yoda.fragment.face.FaceFragmentFactory;
import com.meituan.android.yoda.fragment.voiceprint.VoicePrintSubFragment;
import com.meituan.android.yoda.model.ModelViewReporter;
import com.meituan.android.yoda.model.PageModel;
import com.meituan.android.yoda.widget.tool.FaceAnimationListener;
import com.meituan.crashreporter.crash.CrashReporter;
import com.meituan.metrics.FrameMonitor;
import com.meituan.metrics.MetricsEventSink;
import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.common.BgExceptionMonitor;
import com.meituan.metrics.common.StateManager;
import com.meituan.metrics.laggy.LagEvent;
import com.meituan.metrics.laggy.LagUploadTask;
import com.meituan.metrics.laggy.LaggyMonitor;
import com.meituan.metrics.laggy.LaggyTask;
import com.meituan.metrics.laggy.respond.LaggyResponder;
import com.meituan.metrics.laggy.respond.LaggyResponseDispatcher;
import com.meituan.metrics.laggy.respond.LaggyResponseState;
import com.meituan.metrics.lifecycle.LifecycleManager;
import com.meituan.metrics.sampler.MetricSampleManager;
import com.meituan.metrics.sampler.cpu.CpuReader;
import com.meituan.metrics.sampler.fps.FpsSampler;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.TraceRecorder;
import com.meituan.metrics.util.thread.MetricsThreadPool;
import com.meituan.metrics.util.thread.MetricsThreads;
import com.meituan.passport.interfaces.SecondaryPassportMarker;
import com.meituan.passport.login.fragment.RecommendLoginFragment;
import com.meituan.passport.plugins.OneIdUuidPlugin;
import com.meituan.passport.plugins.PassportPlugins;
import com.meituan.passport.utils.AccountPikeManager;
import com.meituan.passport.PassportConfig2;
import com.meituan.passport.utils.PassportActivityLifecycle;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.utils.PikeSyncListener;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.location.collector.utils.ContextHolder;
import com.sankuai.meituan.location.collector.utils.ExitInfoHolder;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

// Runs one of several small tasks on the given target, selected by taskId.
public final class TaskRunnable2 implements Runnable {

    /**
     * Picks the branch in run(); any value outside 0 to 28 falls to the default branch, which
     * treats target as a PassportActivityLifecycle.
     */
    public final int taskId;
    /**
     * Cast without a check in every branch, so a target whose type does not match taskId makes
     * run() throw ClassCastException.
     */
    public final Object target;

    /**
     * Both fields are final, so an instance always runs the same job; cases 7 and 25 rely on this
     * when they reschedule the same instance.
     */
    public TaskRunnable2(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    /**
     * Snapshots the voiceprint fragment's speechBuffer, speaks it and trims exactly that text, all
     * while holding a lock on the TextToSpeech object, so code locking that same object cannot
     * slip in between the read and the trim.
     */
    private final void speakBufferedText() {
        String sb;
        TextToSpeech textToSpeech = ((VoicePrintSubFragment) this.target).textToSpeech;
        // With no TextToSpeech nothing happens and the buffered text is kept for a later call.
        if (textToSpeech != null) {
            synchronized (textToSpeech) {
                sb = ((VoicePrintSubFragment) this.target).speechBuffer.toString();
                // Speaks only when the engine is ready and the snapshot is non-empty; otherwise
                // the text stays buffered. Mode 1 (QUEUE_ADD) appends to the speech queue instead
                // of cutting off what is playing, and the utterance id is the text followed by the
                // current millis.
                if (((VoicePrintSubFragment) this.target).ttsReady && ((VoicePrintSubFragment) this.target).textToSpeech != null && !TextUtils.isEmpty(sb)) {
                    ((VoicePrintSubFragment) this.target).textToSpeech.speak(sb, 1, null, sb + System.currentTimeMillis());
                    // The delete removes exactly the text that was just spoken.
                    StringBuilder sb2 = ((VoicePrintSubFragment) this.target).speechBuffer;
                    sb2.delete(0, sb.length());
                }
            }
        }
    }

    /**
     * Takes one stack sample for LaggyTask while it runs in the foreground, reports a lag once
     * the time since startTime reaches lagThreshold, and otherwise posts itself again after
     * sampleInterval.
     */
    private final void sampleStacktrace() {
        String str;
        // Once the task has stopped running or FrameMonitor is inactive (case 22 sets active from
        // AppBus.inBackground), nothing is sampled and nothing is reposted, so the sampling loop
        // ends.
        if (((LaggyTask) this.target).running && FrameMonitor.getInstance().active) {
            LaggyTask.collectStackTrace((LaggyTask) this.target);
            ((LaggyTask) this.target).sampleCount++;
            // Elapsed time uses the elapsedRealtime clock, so it counts deep sleep too. With
            // startTime 10000 and the clock at 10350, elapsed is 350 ms.
            long elapsedRealtime = SystemClock.elapsedRealtime() - ((LaggyTask) this.target).startTime;
            MetricxLogs.getDebugLogger().logFormat("LaggyMonitor stacktraceSampleTask costs:", new Object[]{Long.valueOf(elapsedRealtime)});
            // The first sample of a run clears reported, flushes the trace recorder and may
            // schedule the extra check.
            if (((LaggyTask) this.target).sampleCount == 1) {
                ((LaggyTask) this.target).reported = false;
                TraceRecorder fVar = ((LaggyTask) this.target).traceRecorder;
                if (fVar != null) {
                    fVar.flush();
                }
                // The delay makes the check fire 5000 ms after startTime: at elapsed 350 the delay
                // is 4650. If elapsed is already past 5000 the delay is negative, which Handler
                // treats as zero.
                if (((LaggyTask) this.target).extraCheckEnabled && ((LaggyTask) this.target).extraCheckPending) {
                    ((LaggyTask) this.target).handler.postDelayed(new TunnelKitTask((LaggyTask) this.target, ((LaggyTask) this.target).startTime, 1), 5000 - elapsedRealtime);
                }
                // Returning here skips both the report and the repost, so a report-limited task
                // stops after its first sample.
                if (((LaggyTask) this.target).reportLimited) {
                    MetricxLogs.getDebugLogger().log("LaggyMonitor: lag report limited");
                    return;
                }
            }
            // A report needs a reporter, no report yet in this run, elapsed at or above
            // lagThreshold, and at least one collected trace. With lagThreshold 1000, the sample
            // at 1050 ms reports and the one at 950 ms does not.
            if (((LaggyTask) this.target).reporter != null && !((LaggyTask) this.target).reported && elapsedRealtime >= ((LaggyTask) this.target).lagThreshold && !((LaggyTask) this.target).stackTraces.isEmpty()) {
                TraceRecorder fVar2 = ((LaggyTask) this.target).traceRecorder;
                if (fVar2 != null) {
                    // A failing flush or dump is swallowed and the event is built with a null
                    // trace string.
                    try {
                        fVar2.flush();
                        str = ((LaggyTask) this.target).traceRecorder.dump(SystemClock.uptimeMillis());
                    } catch (Throwable unused) {
                        str = null;
                    }
                } else {
                    str = null;
                }
                // After this block the pending posts of this runnable are removed and reported is
                // set, so the check at the end does not repost and sampling stops until reported
                // is cleared again.
                LaggyMonitor dVar = ((LaggyTask) this.target).reporter;
                String str2 = ((LaggyTask) this.target).pageKey;
                // Copies stackTraces so the event keeps a fixed snapshot while the task goes on
                // collecting.
                ArrayList arrayList = new ArrayList(((LaggyTask) this.target).stackTraces);
                if (!arrayList.isEmpty()) {
                    LinkedList activityList = Settings2.activityRecords;
                    LagEvent aVar = new LagEvent(AppBus.currentPage, elapsedRealtime, dVar.reportConfig, arrayList, str);
                    aVar.timestamp = TimeUtil.currentTimeMillisSNTP();
                    aVar.uuid = UUID.randomUUID().toString();
                    FpsSampler iVar = MetricSampleManager.getInstance().fpsSampler;
                    // True only when an FpsSampler exists and is monitoring frames.
                    aVar.fpsSampling = (iVar == null || !iVar.frameMonitoring) ? false : true;
                    aVar.currentPage = LifecycleManager.currentPage;
                    aVar.previousPage = LifecycleManager.getInstance().previousPageRef;
                    // The foreground or background state is read at report time, not when the lag
                    // started.
                    aVar.appState = !AppBus.inBackground ? "onForeground" : "onBackground";
                    ((MetricsEventSink) MetricsManager.getInstance().eventSink).addEvent(aVar);
                    // callstackLimits holds a per-page budget. With 2 left, this report stores 1
                    // and is queued for upload; at 0, or for a page with no entry, nothing is
                    // queued and the page's monitor is marked reportLimited.
                    Integer num = (Integer) dVar.callstackLimits.get(str2);
                    // Records whether this report used up some of the page's budget; when it did
                    // not, the page's monitor is marked limited below.
                    boolean queued = false;
                    if (num != null) {
                        Integer valueOf = Integer.valueOf(num.intValue() - 1);
                        // The budget goes down only while it is still positive; a page whose entry
                        // is at 0 keeps that value.
                        if (num.intValue() > 0) {
                            dVar.callstackLimits.put(str2, valueOf);
                            MetricsThreads threadPool = MetricsThreadPool.getInstance();
                            LagUploadTask uploadTask = new LagUploadTask(dVar, aVar, str2);
                            // Creates the network pool lazily with double-checked locking; the
                            // second null check inside the lock stops two threads from each
                            // building a pool.
                            if (threadPool.netExecutor == null) {
                                synchronized (threadPool) {
                                    if (threadPool.netExecutor == null) {
                                        threadPool.netExecutor = Jarvis.newCachedThreadPool("metrics-netThreadPool");
                                    }
                                }
                            }
                            ExecutorService executor = (ExecutorService) threadPool.netExecutor;
                            // A shut-down executor skips the upload. InternalError goes to
                            // CrashReporter and OutOfMemoryError is printed. In each of these
                            // cases the budget has already been decremented and queued is still
                            // set.
                            if (executor != null && !executor.isShutdown()) {
                                try {
                                    ((ExecutorService) threadPool.netExecutor).execute(uploadTask);
                                } catch (InternalError e) {
                                    CrashReporter.getInstance().reportCrash("safeRun", e);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }
                            queued = true;
                        }
                    }
                    if (!queued) {
                        // A missing monitor for the page is ignored.
                        LaggyTask bVar = (LaggyTask) dVar.monitors.get(str2);
                        if (bVar != null) {
                            bVar.reportLimited = true;
                        }
                    }
                }
                ((LaggyTask) this.target).handler.removeCallbacks(this);
                ((LaggyTask) this.target).reported = true;
            }
            // Reposts after sampleInterval while the run has not reported, so with an interval of
            // 100 ms samples come about 100 ms apart until the threshold is reached.
            if (((LaggyTask) this.target).running && !((LaggyTask) this.target).reported) {
                ((LaggyTask) this.target).handler.postDelayed(this, ((LaggyTask) this.target).sampleInterval);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Used only by case 11; it stays null unless that case finds a pending config.
        PrivacyConfig previousConfig = null;
        switch (this.taskId) {
            // Notifies the listener only when the trigger has a locator, and stamps lastNotifyTime
            // on the elapsedRealtime clock; without a locator nothing happens.
            case 0:
                GpsChangeTrigger trigger = (GpsChangeTrigger) this.target;
                if (trigger.locator != null) {
                    LogUtils.d("GpsChangeTrigger GearsLocator onGpsDisable notifyChange");
                    trigger.listener.onChange();
                    trigger.lastNotifyTime = SystemClock.elapsedRealtime();
                    return;
                }
                return;
            case 1:
                // On API levels above 28 the ids are set to null and a DualSimTelephonyInfo is
                // built and discarded; on 28 and below loadDeviceIds reads them. Any Throwable is
                // logged, so the closing log line is always written.
                LogUtils.d("DualTelephonyInfoProvider async init begin");
                DualTelephonyInfoProvider kVar = (DualTelephonyInfoProvider) this.target;
                try {
                    if (Build.VERSION.SDK_INT > 28) {
                        new DualSimTelephonyInfo((Context) kVar.context);
                        kVar.imei = null;
                        kVar.meid = null;
                        LogUtils.d("Android Q can't get imei and meid");
                    } else {
                        kVar.loadDeviceIds((Context) kVar.context);
                    }
                } catch (Throwable th) {
                    LogUtils.log(DualTelephonyInfoProvider.class, th);
                }
                LogUtils.d("DualTelephonyInfoProvider async init end");
                return;
            case 2:
                // Retries a forced Wi-Fi scan through the WifiInfoProvider reached from the task's
                // owner, then logs the retry.
                Object obj = ((ActionTask) this.target).owner;
                ((WifiInfoProvider) ((m) obj).b_3).startScan(true);
                LocateLogger.log("WifiInfoProvider::onReceive::wifi_retry_startScan");
                return;
            case 3:
                // The lazy value is resolved on the calling thread, and only the follow-up
                // ActionTask 11, carrying this runnable and the value, moves to the locate pool.
                Object value = ((LazyValue) this.target).get();
                LocateThreadPool locatePool = LocateThreadPool.getInstance();
                locatePool.execute(new ActionTask(11, this, value));
                return;
            case 4:
                MetricxLogs.getLogger().log("notifyAsyncForeground");
                // Listeners are called in queue order. A throw from one is logged and does not
                // stop the rest, and the queue's weakly consistent iterator may or may not include
                // listeners added during the loop.
                for (ForegroundListener foregroundListener : (ConcurrentLinkedQueue<ForegroundListener>) ((AppBus) this.target).foregroundListeners) {
                    try {
                        foregroundListener.onForeground();
                    } catch (Throwable th2) {
                        MetricxLogs.getLogger().logError("notifyAsyncForeground failed: " + th2.getMessage(), th2);
                    }
                }
                return;
            case 5:
                ((ForegroundListener) this.target).onForeground();
                return;
            case 6:
                // Runs only once DateAlarm is ready and has storage; otherwise the date check is
                // skipped silently.
                if (DateAlarm.ready && ((DateAlarm) this.target).storage != null) {
                    String string = ((DateAlarm) this.target).storage.getString("date", "");
                    String currentDate = TimeUtil.currentSysDate();
                    // When today's date differs from the stored one, currentDate and the listeners
                    // both get the stored previous date, and storage then moves to today. On the
                    // very first run the stored value is the default "", so the listeners receive
                    // "". An empty system date skips everything.
                    if (!TextUtils.isEmpty(currentDate) && !TextUtils.equals(string, currentDate)) {
                        ((DateAlarm) this.target).currentDate = string;
                        for (DateListener dateListener : (ConcurrentLinkedQueue<DateListener>) ((DateAlarm) this.target).listeners) {
                            dateListener.onDate(string);
                        }
                        DateAlarm.alarmScheduled = true;
                        ((DateAlarm) this.target).storage.setString("date", currentDate);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Drains every pending item into one list, uploads it in one call, then schedules
                // this same runnable again 500 ms later, forming a repeating flush loop.
                SnifferReporter bVar2 = (SnifferReporter) this.target;
                try {
                    ArrayList arrayList = new ArrayList();
                    while (!bVar2.pendingQueue.isEmpty()) {
                        arrayList.add(bVar2.pendingQueue.poll());
                    }
                    bVar2.uploader.upload(arrayList);
                } catch (Throwable th3) {
                    // A failed upload is only printed; items already polled from the queue are not
                    // put back.
                    try {
                        th3.printStackTrace();
                    } catch (Throwable th4) {
                        // Reached only if printing the stack trace itself throws; the loop is
                        // still rescheduled before that error propagates.
                        bVar2.scheduler.schedule(this, 500L, TimeUnit.MILLISECONDS);
                        throw th4;
                    }
                }
                bVar2.scheduler.schedule(this, 500L, TimeUnit.MILLISECONDS);
                return;
            case 8:
                ((OneIdHandler) this.target)._init(false);
                return;
            case 9:
                // Hands the work to the logger's consumer executor as ProviderTask 7, so this
                // runnable returns at once.
                OneIdLogger logReporter = (OneIdLogger) this.target;
                ((ExecutorService) logReporter.consumerExecutor).execute(new ProviderTask(7, logReporter));
                return;
            case 10:
                // Harmony details are loaded only on API 29 and above. The latch is counted down
                // on both API paths, as long as the loaders do not throw, so threads waiting on
                // initLatch are released even on older systems.
                if (Build.VERSION.SDK_INT >= 29) {
                    HarmonyInfoLoader cVar = (HarmonyInfoLoader) this.target;
                    cVar.harmonyOsBrand = AppUtil.getHarmonyOsBrand(OneIdHandler.getContext());
                    cVar.harmonyClassLoader = AppUtil.getHarmonyClassLoader();
                }
                ((HarmonyInfoLoader) this.target).initLatch.countDown();
                return;
            case 11:
                // Switches from the pending config to the loaded one under the manager's lock. The
                // loaded config is applied before it becomes current, so other threads that lock
                // the manager never see an unapplied config as current. Once switched, later runs
                // find no pending config and do nothing.
                PrivacyConfigManager dVar2 = (PrivacyConfigManager) this.target;
                synchronized (dVar2) {
                    if (dVar2.currentConfig instanceof PendingPrivacyConfig) {
                        previousConfig = dVar2.currentConfig;
                        dVar2.loadedConfig.apply();
                        dVar2.currentConfig = dVar2.loadedConfig;
                    }
                }
                // Flushes what the pending config collected, outside the lock and only in the main
                // process; a JSONException is printed and dropped.
                if ((previousConfig instanceof PendingPrivacyConfig) && ProcessUtils.isMainProcess(dVar2.context)) {
                    Logan.w("Privacy System Launch Complete", 3);
                    try {
                        ((PendingPrivacyConfig) previousConfig).flushPending();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 12:
                // A null callFactory selects the plain network-time query; otherwise the Retrofit
                // path is used. Any failure is reported through outputInfo and printed.
                SntpClock sntpClock = (SntpClock) this.target;
                try {
                    if (sntpClock.callFactory == null) {
                        sntpClock.getNetworkTime();
                    } else {
                        sntpClock.useRetrofitGetNetworkTime();
                    }
                    return;
                } catch (Throwable th5) {
                    sntpClock.outputInfo("offset from example server fail: " + th5.getMessage());
                    th5.printStackTrace();
                    return;
                }
            // Closes the confirm activity held as target.
            case 13:
                ((YodaConfirmActivity) this.target).finish();
                return;
            // Closes the transparent router activity held as target.
            case 14:
                ((YodaRouterTransparentActivity) this.target).finish();
                return;
            case 15:
                // Auto-starts verification only while the fragment is resumed; otherwise the
                // request is dropped and nothing here retries it.
                FaceFragmentFactory yodaFaceVerifyFragment = (FaceFragmentFactory) this.target;
                if (yodaFaceVerifyFragment.isResumed()) {
                    yodaFaceVerifyFragment.autoStarted = true;
                    yodaFaceVerifyFragment.startVerify();
                    return;
                }
                return;
            case 16:
                // Resets the detector and clears detecting before restartVerify, so the restarted
                // flow starts from a fresh detector state.
                FaceFragmentFactory qVar = ((FaceActionRunnable) this.target).fragment;
                qVar.detector.reset();
                qVar.detecting = false;
                qVar.restartVerify();
                return;
            case 17:
                // Logs the retry click, then does the same reset and restart as case 16 on the
                // fragment taken from the target's b_3 field.
                org.slf4j.helpers.h.v("FaceSubFrag2", "faceDet so config onError, click retry button.");
                s0 s0Var = (s0) this.target;
                ((FaceFragmentFactory) s0Var.b_3).detector.reset();
                FaceFragmentFactory qVar2 = (FaceFragmentFactory) s0Var.b_3;
                qVar2.detecting = false;
                qVar2.restartVerify();
                return;
            case 18:
                speakBufferedText();
                return;
            case 19:
                // Writes a model-view event to the "techportal" statistics channel with the page's
                // info key, bid and cid, plus the val-lab map built with false.
                ExecutorService executor = ModelViewReporter.executor;
                ModelViewReporter modelReporter = (ModelViewReporter) this.target;
                Channel channel = Statistics.getChannel("techportal");
                PageModel pageModel = modelReporter.pageModel;
                channel.writeModelView(pageModel.getPageInfoKey(), pageModel.getBid(), modelReporter.buildValLab(false), pageModel.getPageCid());
                return;
            // Ends the animation through its listener, passing null in place of an animation
            // object.
            case 20:
                ((FaceAnimationListener) this.target).onAnimationEnd(null);
                return;
            case 21:
                // Starts Koom with false and logs the start.
                Koom.getInstance().start(false);
                _COROUTINE.a.K(4, "Metrics.CrashReporter", "Koom start");
                return;
            // Choreographer.getInstance needs a thread with a Looper and throws otherwise. That
            // failure is logged, and registration below then happens only if a choreographer is
            // set.
            case 22:
                try {
                    ((FrameMonitor) this.target).choreographer = Choreographer.getInstance();
                } catch (Throwable th6) {
                    MetricxLogs.getLogger().logError("MetricsFrameCallbackManager <init> failed, return!", th6);
                }
                // Marks the monitor registered, sets active from the current foreground state, and
                // subscribes it to later foreground and background changes.
                if (((FrameMonitor) this.target).choreographer != null) {
                    ((FrameMonitor) this.target).registered = true;
                    ((FrameMonitor) this.target).active = !AppBus.inBackground;
                    AppBusHolder.bus.addForegroundListener((FrameMonitor) this.target, true);
                    AppBusHolder.bus.addBackgroundListener((FrameMonitor) this.target, true);
                    return;
                }
                return;
            case 23:
                // Before the monitor is initialized, background events are ignored.
                if (!((BgExceptionMonitor) this.target).initialized) {
                    _COROUTINE.a.K(3, "Metrics.BgExp", "onBackground, not init return");
                    return;
                }
                LinkedList activityList = Settings2.activityRecords;
                String str = AppBus.currentPage;
                CrashReporter state = StateManager.instance.getState();
                long bgCount = state.optLong2(23, 0L);
                // Stores the current page, using the text "null" when there is none, the time, the
                // flag value 1 and a background count one higher than before, then schedules a
                // delayed write of the state.
                state.putValue(11, str == null ? "null" : str);
                state.putValue(13, System.currentTimeMillis());
                state.putValue(12, 1);
                state.putValue(23, bgCount + 1L);
                state.scheduleDelayedTask();
                _COROUTINE.a.B("Metrics.BgExp", "toBg: %s", state.getJsonString());
                // Once an earlier lookup has taken more than 200 ms, reportEnabled is set and
                // every later call stops here, skipping the process query.
                if (((BgExceptionMonitor) this.target).reportEnabled) {
                    return;
                }
                long uptimeMillis = SystemClock.uptimeMillis();
                Context appContext = AppContextHolder.INSTANCE.context;
                List arrayList2 = new ArrayList();
                try {
                    // The process list stays empty when the service is missing, returns null or
                    // throws, and the loop then does nothing.
                    ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
                    if (activityManager != null) {
                        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                        if (runningAppProcesses != null) {
                            arrayList2 = runningAppProcesses;
                        }
                    }
                } catch (Throwable th7) {
                    th7.printStackTrace();
                }
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : (List<ActivityManager.RunningAppProcessInfo>) arrayList2) {
                    // Importance 100 is IMPORTANCE_FOREGROUND. For the entry matching this
                    // monitor's pid, the reason code, reason pid and component class name are
                    // stored, and the loop stops at the first match.
                    if (runningAppProcessInfo != null && runningAppProcessInfo.importance == 100 && runningAppProcessInfo.pid == ((BgExceptionMonitor) this.target).pid) {
                        CrashReporter state2 = StateManager.instance.getState();
                        state2.putValue(25, runningAppProcessInfo.importanceReasonCode);
                        state2.putValue(26, runningAppProcessInfo.importanceReasonPid);
                        ComponentName componentName = runningAppProcessInfo.importanceReasonComponent;
                        if (componentName != null) {
                            state2.putValue(27, componentName.getClassName());
                        }
                        state2.scheduleDelayedTask();
                        break;
                    }
                }
                ((BgExceptionMonitor) this.target).reportEnabled = SystemClock.uptimeMillis() - uptimeMillis > 200;
                return;
            case 24:
                ((StateManager) this.target).updateStableState();
                int thermalStatus = ExitInfoHolder.thermalStatus;
                int batteryLevel = ExitInfoHolder.batteryLevel;
                int batteryTemperature = ExitInfoHolder.batteryTemperature;
                CrashReporter state3 = ((StateManager) this.target).getState();
                state3.putValue(8, batteryLevel);
                state3.putValue(10, thermalStatus);
                state3.putValue(9, batteryTemperature);
                _COROUTINE.a.B("Metrics.BgExp", "update event driven state: thermal:%d batLev:%d temperature:%d", new Object[]{Integer.valueOf(thermalStatus), Integer.valueOf(batteryLevel), Integer.valueOf(batteryTemperature)});
                StateManager.updateVolatileState();
                // The CPU reading is scaled by 100 and truncated, so 0.257 is stored as 25. A
                // failed read is ignored, and the state is persisted last so every value set above
                // is written together.
                try {
                    ((StateManager) this.target).getState().putValue(6, (int) (new CpuReader().read() * 100.0d));
                } catch (Throwable unused2) {
                }
                ((StateManager) this.target).getState().persistConfig();
                return;
            case 25:
                sampleStacktrace();
                return;
            case 26:
                // Dispatches only when both a start time and an activity id are recorded as
                // positive. Each enabled responder gets the start, and lastStartTime is then set
                // to -1 so the same start is not dispatched twice.
                LaggyResponseState tracker = (LaggyResponseState) this.target;
                long startTime = tracker.lastStartTime;
                if (startTime > 0 && tracker.activityId > 0) {
                    LaggyResponseDispatcher respondManager = LaggyResponseDispatcher.getInstance();
                    int activityId = ((LaggyResponseState) this.target).activityId;
                    long lastStartTime = ((LaggyResponseState) this.target).lastStartTime;
                    for (LaggyResponder responder : (ArrayList<LaggyResponder>) respondManager.responders) {
                        if (responder.isEnabled()) {
                            responder.onResponseStart(activityId, lastStartTime);
                        }
                    }
                    ((LaggyResponseState) this.target).lastStartTime = -1L;
                    return;
                }
                return;
            case 27:
                TextView textView = (TextView) this.target;
                // Switches to left gravity (Gravity.LEFT is 3) once the text wraps to three or
                // more lines. getLineCount is 0 until the view has a layout, so this needs to run
                // after layout.
                if (textView.getLineCount() >= 3) {
                    textView.setGravity(3);
                    return;
                }
                return;
            case 28:
                RecommendLoginFragment recommendLoginFragment = (RecommendLoginFragment) this.target;
                // Puts the icon just left of the centred text. For a button 600 wide with text
                // size 40, width is (600 - 40) / 2 = 280. If dp2px gives 92 for 46 and 56 for 28,
                // the bounds run from 188 to 244 horizontally and from 0 to 56 vertically.
                int width = (recommendLoginFragment.loginButton.getWidth() - ((int) recommendLoginFragment.loginButton.getTextSize())) / 2;
                int margin = PassportUtils.dp2px(recommendLoginFragment.getContext(), 46.0f);
                Drawable drawable = recommendLoginFragment.getContext().getDrawable(recommendLoginFragment.oauthItem.imageRes);
                int iconSize = PassportUtils.dp2px(recommendLoginFragment.getContext(), 28.0f);
                drawable.setBounds(width - margin, 0, PassportUtils.dp2px(recommendLoginFragment.getContext(), 28.0f) + width - margin, iconSize);
                recommendLoginFragment.loginButton.setCompoundDrawables(drawable, null, null, null);
                recommendLoginFragment.loginButton.setText(recommendLoginFragment.oauthItem.desc);
                return;
            default:
                // Locks this runnable, not the target, while checking and setting isForeground, so
                // a target already in the foreground skips the service lookup.
                synchronized (this) {
                    if (!((PassportActivityLifecycle) this.target).isForeground) {
                        PassportConfig2.getInstance();
                        List services = null;
                        try {
                            // A failure while loading services is swallowed, leaving services
                            // null, and the check below then skips.
                            services = ServiceLoader.load(SecondaryPassportMarker.class, "passport.operatorlogin", null);
                        } catch (Exception unused3) {
                        }
                        if (!NumberUtils.isEmpty(services) && services.size() > 0 && services.get(0) != null) {
                            // a loaded service here is not of the expected type
                            throw new ClassCastException();
                        }
                        ((PassportActivityLifecycle) this.target).isForeground = true;
                    }
                }
                // The static initialized flag makes the connectivity receiver register only once
                // per process.
                if (!PassportActivityLifecycle.initialized) {
                    PassportActivityLifecycle.initialized = true;
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    ContextHolder.context.registerReceiver(PassportActivityLifecycle.monitor, intentFilter);
                }
                PassportPlugins.getInstance();
                PassportActivityLifecycle initTask = (PassportActivityLifecycle) this.target;
                // Coming back from the background clears passport caches and refreshes the config,
                // then clears the background flag so this happens once per return.
                if (initTask.isBackground) {
                    PassportUtils.clearCache();
                    PassportConfig2.getInstance().refresh();
                    initTask.isBackground = false;
                }
                // Pike setup and subscription run only in the main process.
                if (ProcessUtils.isMainProcess(ContextHolder.context)) {
                    // Creates the manager singleton with double-checked locking on its class.
                    if (AccountPikeManager.instance == null) {
                        synchronized (AccountPikeManager.class) {
                            if (AccountPikeManager.instance == null) {
                                AccountPikeManager.instance = new AccountPikeManager();
                            }
                        }
                    }
                    AccountPikeManager pikeManager = AccountPikeManager.instance;
                    // The static enabled flag makes the OneId plugin init and the creation and
                    // start of the Pike client happen once; the plugin is initialized before the
                    // client exists.
                    if (!AccountPikeManager.enabled) {
                        AccountPikeManager.enabled = true;
                        new HashMap();
                        if (OneIdUuidPlugin.instance == null) {
                            OneIdUuidPlugin.instance = new OneIdUuidPlugin();
                        }
                        OneIdUuidPlugin.instance.init(ContextHolder.context);
                        PikeOptions options = new PikeOptions();
                        options.bizId = "pike.account.compass";
                        Context context = ContextHolder.context;
                        PikeClient newClient = context != null ? new PikeClient(context, options) : null;
                        pikeManager.pikeClient = newClient;
                        newClient.start();
                    }
                    // Each run subscribes the account config change topic with a new
                    // PikeSyncListener through the stored client.
                    PikeClient client = (PikeClient) pikeManager.pikeClient;
                    if (client != null) {
                        PikeSyncListener callback = new PikeSyncListener();
                        ArrayList topics = new ArrayList(Arrays.asList("account_config_change_notify"));
                        int clientState;
                        // Maps the client to a state code: 3 when it has failed, 1 when Pike is
                        // enabled and the client has started, otherwise 2.
                        if (PikeState.Fail.equals(client.state.get())) {
                            clientState = 3;
                        } else if (PikeConfig.isEnabled() && client.started.get()) {
                            clientState = 1;
                        } else {
                            clientState = 2;
                        }
                        if (androidx.compose.animation.core.j.b(1, clientState)) {
                            if (topics.isEmpty()) {
                                PikeClient.notifyFailure(callback, -82, "topic is empty.");
                            } else {
                                androidx.core.provider.m sendTask = new androidx.core.provider.m(client, topics, callback, 2);
                                ArrayList authCacheList = client.authCacheList;
                                synchronized (authCacheList) {
                                    // Under the authCacheList lock, a client still needing auth
                                    // queues the send and its callback, up to 30 entries; the next
                                    // one fails with -62. The auth timeout is posted only when
                                    // authPending flips from false to true, so one timeout covers
                                    // all queued sends. Without auth pending, the send runs at
                                    // once if a raw client exists, or fails with -65.
                                    if (PikeState.NeedAuth.equals(client.state.get())) {
                                        P.B("PikeBaseClient", client.formatLog("checkAuth: need auth finish"));
                                        if (client.authCacheList.size() < 30) {
                                            client.authCacheList.add(new Pair(sendTask, callback));
                                            P.B("PikeBaseClient", client.formatLog("checkAuth: put authCacheList, size: " + client.authCacheList.size()));
                                        } else {
                                            PikeClient.notifyFailure(callback, -62, "send cache queue size limit");
                                        }
                                        if (client.authPending.compareAndSet(false, true)) {
                                            TaskScheduler.DEFAULT.postDelayed(client.authTimeoutTask, PikeConfig.pingTimeout);
                                        }
                                    } else if (client.rawClient != null) {
                                        sendTask.run();
                                    } else {
                                        PikeClient.notifyFailure(callback, -65, "raw client is null");
                                    }
                                }
                            }
                        } else {
                            // Turns the state code into the failure reported to the callback: 2
                            // gives -69 with the "not started" message, 3 gives -60 with the "auth
                            // failed" message, and 1 gives 0 with an empty message.
                            int errorCode = 0;
                            if (clientState != 1) {
                                if (clientState != 2) {
                                    if (clientState != 3) {
                                        throw null;
                                    }
                                    errorCode = -60;
                                } else {
                                    errorCode = -69;
                                }
                            }
                            String message;
                            if (clientState != 1) {
                                if (clientState != 2) {
                                    if (clientState != 3) {
                                        throw null;
                                    }
                                    message = "client is auth failed, please new client";
                                } else {
                                    message = "client is not started, please start client first";
                                }
                            } else {
                                message = "";
                            }
                            PikeClient.notifyFailure(callback, errorCode, message);
                        }
                    }
                }
                return;
        }
    }
}
