/*
 * Runs one of many unrelated deferred actions in a single Runnable, picked by an integer opcode.
 * Each action casts the owner and argument fields to the types it expects. Callers build a task
 * with an opcode and two objects and hand it to an executor, handler or scheduler, except the
 * Runnable-and-delay constructor, which schedules itself on TimeoutWatcher.scheduler. The actions
 * cover log batching and daily report limits, locator setup, track-point scoring and storage, GPS,
 * network and Wi-Fi change handling, permission dispatch, verification screens, resource-load
 * callbacks and exit-info reporting. Opcode 6 submits a new opcode-4 task to store the point it
 * built, and opcode 0 reposts itself while its pending list is non-empty. Any opcode without its
 * own case, negative values included, falls through to the exit-info default.
 */
package com.meituan.android.common.kitefly;

import android.app.Activity;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Debug;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.locate.MasterLocatorImpl;
import com.meituan.android.common.locate.MtSystemLocation;
import com.meituan.android.common.locate.api.DispatchHolder;
import com.meituan.android.common.locate.controller.TrackPointManager;
import com.meituan.android.common.locate.controller.UserSessionConfig;
import com.meituan.android.common.locate.locator.GearsLocatorTask;
import com.meituan.android.common.locate.locator.LocatorContext;
import com.meituan.android.common.locate.locator.LocatorDispatcher;
import com.meituan.android.common.locate.locator.trigger.BroadcastTrigger;
import com.meituan.android.common.locate.locator.trigger.GpsInfoListener;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.meituan.android.common.locate.locator.trigger.TriggerManager;
import com.meituan.android.common.locate.model.GearsTrackPoint;
import com.meituan.android.common.locate.model.GpsTrackPoint;
import com.meituan.android.common.locate.model.TrackPoint;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.platform.logs.ScanLogger;
import com.meituan.android.common.locate.posquality.PosQualityCalculator;
import com.meituan.android.common.locate.provider.GpsInfo;
import com.meituan.android.common.locate.provider.ProviderBootstrap;
import com.meituan.android.common.locate.provider.ProviderFactory;
import com.meituan.android.common.locate.provider.ProviderTask;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.reporter.ConfigManager2;
import com.meituan.android.common.locate.util.CallbackHelper;
import com.meituan.android.common.locate.util.LocateAdapter;
import com.meituan.android.common.locate.util.LocateExecutor;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.MacUtils;
import com.meituan.android.common.locate.wifi.WifiHistory;
import com.meituan.android.common.locate.wifi.WifiListUpdater;
import com.meituan.android.common.locate.wifi.WifiRecord;
import com.meituan.android.common.metricx.fileuploader.FileUploadConfigCallback;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.TriggerListener;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.sniffer.SnifferReporter;
import com.meituan.android.common.sniffer.util.GsonFactory;
import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.common.unionid.oneid.cache.CacheCallback;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.android.common.unionid.oneid.log.OneIdLogger;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.httpdns.NetworkStateReceiver;
import com.meituan.android.httpdns.NetworkStatus;
import com.meituan.android.privacy.interfaces.def.permission.DefaultPermissionGuard;
import com.meituan.android.privacy.interfaces.def.permission.PermissionRequest;
import com.meituan.android.privacy.interfaces.def.permission.PermissionRequestQueue;
import com.meituan.android.yoda.IYodaVerifyListener;
import com.meituan.android.yoda.action.VerifyAction;
import com.meituan.passport.pojo.YodaResult;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyInfoList;
import com.meituan.android.yoda.fragment.ConfirmListAdapter;
import com.meituan.android.yoda.fragment.FaceVerifyHost;
import com.meituan.android.yoda.fragment.YodaKNBDialogFragment;
import com.meituan.android.yoda.fragment.face.FaceFragmentFactory;
import com.meituan.android.yoda.fragment.voiceprint.VoicePrintSubFragment;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.widget.tool.CameraManager;
import com.meituan.android.yoda.widget.tool.FaceVerifyStage;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.LoadCallback;
import com.meituan.met.mercury.load.core.MultiLoadCallback;
import com.meituan.met.mercury.load.core.StrategyLoadCallback;
import com.meituan.metrics.exitinfo.ExitInfoManager;
import com.meituan.passport.interceptor.InterceptorHelper;
import com.sankuai.meituan.kernel.net.tunnel.PagerComposables;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;
import com.xiaomi.push.m1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred actions, chosen by its opcode,
 * on an owner object and an argument.
 */
public final class ActionTask implements Runnable {
    /**
     * The object the action works on; its type depends on the opcode, and run casts it without
     * checking, so a wrong pairing of opcode and owner throws ClassCastException only when the
     * task runs.
     */
    public final Object owner;
    /**
     * Selects the case in run; values 0 to 28 have cases and every other value reaches the default
     * exit-info branch.
     */
    public final int opcode;
    /**
     * The per-action input, such as a Context, Intent, Location, JSON record or Exception; like
     * owner, its type is fixed by the opcode.
     */
    public final Object argument;

    /**
     * Parameter order is opcode, owner, argument, the reverse of the four-argument constructor, so
     * check which one a caller uses before reading its arguments.
     */
    public ActionTask(int opcode, Object owner, Object args) {
        this.opcode = opcode;
        this.owner = owner;
        this.argument = args;
    }

    /**
     * Schedules this task; when it fires, the runnable is run unless a debugger is attached.
     */
    public ActionTask(Runnable runnable, long delay) {
        // Opcode 1 is the delayed-run action: argument holds the Runnable to run and owner holds
        // the ScheduledFuture returned by the scheduler.
        opcode = 1;
        // argument is assigned before schedule is called, so the task already holds its Runnable
        // even if the scheduler fires it before the constructor returns; opcode 1 never reads
        // owner.
        argument = runnable;
        owner = TimeoutWatcher.scheduler.schedule(this, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Takes argument before owner, the opposite order from the three-argument constructor; the
     * boolean only gives the constructor a distinct signature and is not read.
     */
    public ActionTask(int opcode, Object argument, Object owner, boolean boo) {
        this.opcode = opcode;
        this.argument = argument;
        this.owner = owner;
    }

    /**
     * The guard parameter is not stored. Opcode 18 later hands the queue and the request to
     * DefaultPermissionGuard.dispatchRequest.
     */
    public ActionTask(DefaultPermissionGuard defaultPermissionGuard, PermissionRequestQueue permissionRequestQueue, PermissionRequest permissionRequest) {
        // Opcode 18 reads argument as the PermissionRequestQueue and owner as the
        // PermissionRequest, so the two must stay in these fields for dispatchRequest to get them
        // the right way round.
        opcode     = 18;
        argument   = permissionRequestQueue;
        owner      = permissionRequest;
    }

    /**
     * Run by opcode 16 with owner as the OneIdLogger and argument as one JSONObject record. It
     * reads the last report time from OneIdCache storage, resets the daily counter on a new
     * natural day or checks the count limit otherwise, then buffers the record and either flushes
     * at once or re-arms a delayed flush. The record is dropped with no error when the logger has
     * no context, the limit is reached or the handler is null.
     */
    private final void enqueueReport() {
        OneIdLogger logger = (OneIdLogger) owner;
        Context context = (Context) logger.appContext;
        if (context != null) {
            // The returned instance is not kept; the call is made before OneIdCache.storage is
            // read, and the same pairing is repeated before the counter reset below.
            OneIdCache.getInstance(context);
            // A missing last_report_time reads as 0L, which is then passed to the natural-day
            // check.
            boolean newDay = AppUtil.checkNaturalDayRefresh(OneIdCache.storage.getLong("last_report_time", 0L));
            // A new day resets the report counter; otherwise the daily limit is checked
            if (newDay) {
                // Clearing the static flag on a new day lets records through again even if the
                // limit was hit the previous day.
                OneIdLogger.exceedReportLimit = false;
                OneIdCache.getInstance((Context) logger.appContext);
                // The counter goes back to 0 here, while on other days isExceedReportCount decides
                // from the stored count.
                OneIdCache.storage.setInteger("log_report_count", 0);
            } else {
                OneIdLogger.exceedReportLimit = AppUtil.isExceedReportCount((Context) logger.appContext);
            }
            if (!OneIdLogger.exceedReportLimit) {
                if ((Handler) logger.handler != null) {
                    // The add, the size check, the removal of the pending flush and the reschedule
                    // happen under one lock, so two concurrent enqueues cannot both cancel and
                    // re-arm the delayed flush out of step.
                    synchronized (logger.lock) {
                        ((CopyOnWriteArrayList) logger.records).add((JSONObject) argument);
                        // Example: with nine records buffered, adding a tenth gives size 10, so
                        // full is true and a flush starts at once if OneIdLogger.initialized is
                        // set.
                        boolean full = ((CopyOnWriteArrayList) logger.records).size() >= 10;
                        ((CopyOnWriteArrayList) logger.records).size();
                        ((Handler) logger.handler).removeCallbacks((TaskRunnable2) logger.extras);
                        // Flush at once when the batch is full, otherwise after a delay
                        if (OneIdLogger.initialized && full) {
                            // The immediate flush runs as ProviderTask opcode 7 on the logger's
                            // consumer executor, off the handler thread. Any pending delayed flush
                            // has already been removed just above, so the same batch is not also
                            // flushed by a delayed post.
                            ProviderTask flush = new ProviderTask(7, logger);
                            ((ExecutorService) logger.consumerExecutor).execute(flush);
                        } else {
                            ((Handler) logger.handler).postDelayed((TaskRunnable2) logger.extras, 20000L);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Dispatches on opcode. Each case assumes owner and argument were set with the types it casts
     * to. A few cases return early instead of breaking; none of them has code after the switch to
     * skip.
     */
    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                // Case 0, with owner as the LogBatchManager and argument as its pending list:
                // takeBatch gets the pending list and an empty list, and the second list is what
                // is submitted to the worker pool with a ReportCounter tied to this task.
                LinkedList<JSONObject> tempList = new LinkedList<>();
                LinkedList<JSONObject> jsonList = (LinkedList<JSONObject>) argument;
                LogBatchManager logBatchManager = (LogBatchManager)owner;
                logBatchManager.takeBatch(jsonList, tempList);
                ReportCounter reportCounter = new ReportCounter(3, this);
                NrtExecutor nrtExecutor = logBatchManager.workerPool;
                nrtExecutor.submitBatch(tempList, reportCounter);
                // If entries are still pending after takeBatch, this same task reposts itself
                // after FLUSH_DELAY_MILLIS, so a long backlog drains over several runs; only once
                // the list is empty and lockState is unlocked is stopTask scheduled with the same
                // delay.
                if(jsonList.size() > 0) {
                    nrtExecutor.postDelayed(this, LogBatchManager.FLUSH_DELAY_MILLIS);
                } else if(!logBatchManager.lockState.isLocked()) {
                    long l = LogBatchManager.FLUSH_DELAY_MILLIS;
                    logBatchManager.schedule(logBatchManager.stopTask, l);
                }
                break;
            }
            case 1:
                // While a debugger is attached the wrapped Runnable is skipped entirely, not
                // postponed, so a timeout that fires during a debugging session has no effect.
                if (!Debug.isDebuggerConnected()) {
                    ((Runnable) argument).run();
                }
                break;
            case 2: {
                // Case 2, with argument as the Context and owner as the MasterLocatorImpl: the
                // Wi-Fi provider, provider bootstrap and dispatch holder are set up before the
                // locator's own preferences are read.
                Context context = (Context) argument;
                boolean isMainProcess = ProviderFactory.getInstance(context).isMainProcess;
                LogUtils.d("MasterLocatorImpl  currentProcessName: " +
                        ProviderFactory.getInstance(context).processName + " --- isMainProcess: " + isMainProcess);
                WifiInfoProvider.getInstance(context);
                ProviderBootstrap.init(context);
                DispatchHolder.getInstance();
                MasterLocatorImpl locator = (MasterLocatorImpl) owner;
                try {
                    // initWiFiCheckPoll is started only in a non-main process, as reported by
                    // ProviderFactory.
                    if (!isMainProcess) {
                        locator.initWiFiCheckPoll();
                    }
                    // The SharedPreferences handle is fetched once and cached on the locator, so
                    // later runs reuse it.
                    if (locator.sp == null) {
                        locator.sp = ConfigManager2.getSharedPreferences(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e);
                    }
                    // Defaults apply when the keys are absent: pastTime 3000 and networkWaitTime
                    // 15000.
                    locator.pastTime = locator.sp.getLong("past_time", 3000L);
                    locator.networkWaitTime = locator.sp.getLong("network_wait_time", 15000L);
                    LogUtils.d("MasterLocatorImpl  init pastTime is " + locator.pastTime + " networkWaitTime is " + locator.networkWaitTime);
                } catch (Exception e) {
                    // A failure here is logged with the prefix, and pastTime and networkWaitTime
                    // keep whatever values they held before.
                    com.huawei.hms.adapter.a.u(e, new StringBuilder("MasterLocatorImpl sp "));
                }
                break;
            }

            case 3: {
                // The Intent extra is the platform Bluetooth adapter state, where 12 is STATE_ON
                // and 10 is STATE_OFF; a missing extra reads as 0 and, like the turning-on and
                // turning-off states, changes nothing.
                int intExtra = ((Intent) argument).getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                com.meituan.android.common.locate.altbeacon.beacon.BeaconScanSwitch beacon = (com.meituan.android.common.locate.altbeacon.beacon.BeaconScanSwitch) ((androidx.media3.common.util.m) owner).b_3;
                if (intExtra == 12) {
                    beacon.a();
                } else if (intExtra == 10) {
                    beacon.b();
                }
                break;
            }

            case 4: {
                // Case 4 stores one track point on the TrackPointManager. It is normally submitted
                // by case 6 on the LocateExecutor pool.
                TrackPoint point = (TrackPoint) argument;
                TrackPointManager controller = (TrackPointManager) owner;
                // A capacity of zero or less discards the point and writes nothing to storage.
                if (controller.capacity <= 0) {
                    LogUtils.d("TrackPointManager track point is null return");
                    return;
                }
                // Gears and GPS points go to separate lists and separate storage keys. The two
                // instanceof checks are independent, and a TrackPoint of neither subtype is not
                // stored.
                if (point instanceof GearsTrackPoint) {
                    LinkedList<TrackPoint> linkedList = controller.gearsPoints;
                    // addPoint receives the manager and the target list, and the list serialized
                    // below is the same instance after that call.
                    TrackPointManager.addPoint(controller, linkedList, point);
                    if (UserSessionConfig.getInstance().isSessionEnabledB()) {
                        LocateAdapter adapter = controller.localStore;
                        if (adapter != null) {
                            m1 preferencesHelper = (m1) adapter.wrapped;
                            // The whole list is serialized again on each add, so the stored
                            // gears_point_list string matches the in-memory list as of this point.
                            // This happens only when session flag B is on and localStore is set.
                            String json = GsonFactory.createCommandGson().toJson(linkedList);
                            ((CIPStorageCenter) preferencesHelper.a).setString("gears_point_list", json, StorageType.DEFAULT);
                        }
                    }
                }
                if (point instanceof GpsTrackPoint) {
                    LinkedList<TrackPoint> linkedList = controller.gpsPoints;
                    TrackPointManager.addPoint(controller, linkedList, point);
                    if (UserSessionConfig.getInstance().isSessionEnabledB()) {
                        LocateAdapter adapter = controller.localStore;
                        if (adapter != null) {
                            m1 preferencesHelper = (m1) adapter.wrapped;
                            // Same persistence as for gears points, under the gps_point_list key.
                            String json = GsonFactory.createCommandGson().toJson(linkedList);
                            ((CIPStorageCenter) preferencesHelper.a).setString("gps_point_list", json, StorageType.DEFAULT);
                        }
                    }
                }
                break;
            }

            case 5: {
                // Case 5 delivers a cached location to a GearsLocatorTask as if it were a fresh
                // result.
                LogUtils.d("GearsLocator notify Valid Cached");
                if (SkyeyeConfig.enabled) {
                    SnifferReporter.report(com.xiaomi.mipush.sdk.t.q(), "gears_location_hit_cache", "success", "", 1L);
                }
                Location location = (Location) argument;
                LocateLogger.logLocation(location, "GearsLocatorV3 Cache", null);
                // The platform Location is wrapped as MtSystemLocation with 0 as the second
                // argument before being handed to the task.
                MtSystemLocation mtSystemLocation = new MtSystemLocation(location, 0);
                GearsLocatorTask task = (GearsLocatorTask) owner;
                task.handleLocation(mtSystemLocation);
                // timeoutTask is cleared only after handleLocation returns, so anything
                // handleLocation checks still sees the old timeout reference.
                task.timeoutTask = null;
                break;
            }

            case 6: {
                // Case 6 turns a GPS Location into a GpsTrackPoint, scores it when session flag B
                // or C is on, then queues it for storage through case 4; it does nothing if the
                // context has no TrackPointManager.
                LocatorContext locatorContext = (LocatorContext) owner;
                TrackPointManager controller = (TrackPointManager) locatorContext.trackPointManager;
                if (controller != null) {
                    Location location = (Location) argument;
                    TrackPoint trackPoint = new GpsTrackPoint(location.getTime(), location.getLatitude(), location.getLongitude(), location.getAccuracy());
                    if (UserSessionConfig.getInstance().isSessionEnabledB() || UserSessionConfig.getInstance().isSessionEnabledC()) {
                        PosQualityCalculator posQualityCalculator = locatorContext.posQuality;
                        // The score starts as valid with d at 0, and each failed check below
                        // lowers d. The final penalty factor is exp(|d|): a clean fix gives exp(0)
                        // = 1, and the worst case (bad time, zero coordinates and speed, no
                        // accuracy) gives d = -3 and exp(3), about 20.1.
                        posQualityCalculator.valid = true;
                        double d = 0.0;
                        // The time check fails for a time of zero or less, or one earlier than the
                        // previous timestamp. Such a fix is marked invalid with d = -1.
                        if (!(location.getTime() > 0 && location.getTime() >= posQualityCalculator.timestamp && location.getTime() >= posQualityCalculator.timestamp)) {
                            posQualityCalculator.valid = false;
                            d = -1.0;
                        }
                        // Both coordinates within 1e-7 of zero mark the fix invalid and take a
                        // further 1 off d. Zero speed as well takes another 0.5 in the next check.
                        if (Math.abs(location.getLatitude()) < 1e-7 && Math.abs(location.getLongitude()) < 1e-7) {
                            d -= 1.0;
                            posQualityCalculator.valid = false;
                        }
                        if (Math.abs(location.getLatitude()) < 1e-7 && Math.abs(location.getSpeed()) < 1e-7 && Math.abs(location.getLongitude()) < 1e-7) {
                            d -= 0.5;
                        }
                        if (location.getAccuracy() <= 0) {
                            d -= 0.5;
                        }
                        // j is the gap to the previous fix in seconds, capped at 1000 for gaps
                        // over 5000 ms, or the previous speed when the times are equal. Example:
                        // previous speed 2 and a gap of 3000 ms give j = 3, so speed becomes (3 +
                        // 2) / 2 = 2.5.
                        double j = (location.getTime() - posQualityCalculator.timestamp) > 5000 ? 1000.0D :
                                ((location.getTime() != posQualityCalculator.timestamp) ? ((double) (location.getTime() - posQualityCalculator.timestamp)
                                        / 1000.0D) : posQualityCalculator.speed);
                        posQualityCalculator.horizontalAccuracy = Math.exp(Math.abs(d));
                        if (j >= 1000.0D) {
                            posQualityCalculator.speed = 1000.0D;
                        } else {
                            posQualityCalculator.speed = (j + posQualityCalculator.speed) / 2.0D;
                        }
                        // The timestamp is updated only after j has used the old one, so the next
                        // fix is measured against this one.
                        posQualityCalculator.timestamp = location.getTime();
                        // The bound is the penalty factor times 10 (when the fix is at least 2000
                        // ms after timeMillis, else the stored altitude) times speed. Example:
                        // factor 1, a gap of 2000 ms or more and speed 2.5 give 1 × 10 × 2.5 = 25.
                        double altitude = posQualityCalculator.horizontalAccuracy * (
                                location.getTime() >= posQualityCalculator.timeMillis &&
                                        (location.getTime() - posQualityCalculator.timeMillis) >= 2000 ?
                                        10D : posQualityCalculator.altitude) *
                                posQualityCalculator.speed;
                        // Values above 10000, and any invalid fix, are clamped to 10000. A gap
                        // over 5000 ms sets speed to 1000 and, with factor 1, reaches 10000 on its
                        // own.
                        double bound = (altitude > 10000 || !posQualityCalculator.valid) ? 10000 : altitude;

                        WifiInfo wifiInfo = null;
                        ArrayList<ScanResult> sp = null;
                        // Wi-Fi input is gathered only under session flag B. Scan results are read
                        // only when there is no current connection. Otherwise sp stays null and
                        // computeWifiQuality gets just the connection info, or nothing at all.
                        if (UserSessionConfig.getInstance().isSessionEnabledB()) {
                            wifiInfo = WifiInfoProvider.getInstance(locatorContext.context).getConnectionInfo();
                            if (wifiInfo == null) {
                                WifiInfoProvider provider = WifiInfoProvider.getInstance(locatorContext.context);
                                // refreshScanResults runs before cachedScanResults is copied, and
                                // the copy keeps later scans from changing the list passed to
                                // computeWifiQuality.
                                provider.refreshScanResults();
                                sp = new ArrayList<>();
                                ArrayList<ScanResult> soLastScanResults = provider.cachedScanResults;
                                if (!soLastScanResults.isEmpty()) {
                                    sp.addAll(soLastScanResults);
                                }
                            }
                        }
                        trackPoint.wifiQuality = WifiInfoProvider.computeWifiQuality(wifiInfo, sp, trackPoint, null, bound);
                    }
                    // The opcode-4 task is created and submitted while holding the manager's
                    // monitor, so submissions from concurrent fixes for the same manager are
                    // serialized; the storage itself runs later on the pool thread.
                    synchronized (controller) {
                        LocateExecutor locateExecutor = LocateExecutor.getInstance();
                        ActionTask submitTask = new ActionTask(4, controller, trackPoint);
                        try {
                            ((ThreadPoolExecutor) locateExecutor.state).submit(submitTask);
                        } catch (Throwable throwable) {
                            // a rejected submission drops this point
                        }
                    }
                }
                break;
            }

            case 7: {
                // Case 7, on each GPS fix: notifyChange fires only when a previous fix exists,
                // more than 10 s have passed since the last notify, more than 30 s since the gears
                // locator last located, and the device moved over 15 m. Example: 20 m after 12 s
                // and 40 s notifies.
                Location location1 = (Location) argument;
                GpsInfoListener listener = (GpsInfoListener) owner;
                try {
                    float[] results = new float[1];
                    if (listener.lastLocation != null && SystemClock.elapsedRealtime() - listener.lastNotifyTime > 10000
                            && SystemClock.elapsedRealtime() - listener.gearsLocator.lastLocateTime > 30 * 1000 ) {
                        // Location.distanceBetween writes the distance in metres into results[0],
                        // which is what the 15 m threshold is compared against.
                        Location.distanceBetween(listener.lastLocation.getLatitude(), listener.lastLocation.getLongitude(),
                                location1.getLatitude(), location1.getLongitude(), results);
                        if (results[0] > 15) {
                            LogUtils.d("GpsChangeTrigger onGpsResultGot notifyChange");
                            listener.trigger.notifyChange();
                            listener.lastNotifyTime = SystemClock.elapsedRealtime();
                        }
                    }
                } catch (Exception e) {
                    com.huawei.hms.adapter.a.u(e, new StringBuilder("GpsChangeTrigger onGpsResultGot exception: "));
                }
                // lastLocation is replaced on every fix, even after an exception, so the next
                // distance is measured from the most recent fix rather than from the last notified
                // one.
                listener.lastLocation = location1;
                break;
            }

            case 8: {
                GpsInfo gpsInfo = (GpsInfo) argument;
                // Case 8: a fix using more than 3 satellites is ignored. Only weak fixes, with 3
                // or fewer satellites, can trigger here.
                if (gpsInfo.usedSatellites > 3) {
                    return;
                }
                GpsInfoListener listener = (GpsInfoListener) owner;
                if (listener.lastLocation != null) {
                    // At most one notify per 3 s. Clearing lastLocation means the next case-7 run
                    // only records its fix without notifying, since that case needs a previous
                    // fix.
                    if (!(SystemClock.elapsedRealtime() - listener.lastNotifyTime < 3000)) {
                        LogUtils.d("GpsChangeTrigger GearsLocator onGpsInfoRefresh post immediately");
                        listener.lastNotifyTime = SystemClock.elapsedRealtime();
                        listener.lastLocation = null;
                        listener.trigger.notifyChange();
                        return;
                    }
                }
                break;
            }

            case 9: {
                Intent intent = (Intent) argument;
                // Case 9 notifies only for a connectivity change whose NetworkInfo is CONNECTED
                // and available, with type 1 or 0. These are ConnectivityManager TYPE_WIFI and
                // TYPE_MOBILE. Disconnects and other network types are ignored, as is a trigger
                // that is not set.
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    NetworkInfo info = intent.getParcelableExtra("networkInfo");
                    if (info != null) {
                        androidx.media3.common.util.m receiver = (androidx.media3.common.util.m) owner;
                        if (((BroadcastTrigger) receiver.b_3).trigger != null) {
                            if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable() && (info.getType() == 1 || info.getType() == 0)) {
                                BroadcastTrigger broadcastTrigger = (BroadcastTrigger) receiver.b_3;
                                broadcastTrigger.getClass();
                                LogUtils.d("NetworkChangeTrigger CONNECTIVITY_ACTION notifyChange");
                                broadcastTrigger.trigger.notifyChange();
                                break;
                            }
                        }
                    }
                }
                break;
            }

            case 10: {
                // Case 10 handles two Wi-Fi broadcasts with owner wrapping the WifiInfoProvider; a
                // state change marks wifiStateChanged and passes owner to the static a call, while
                // scan results go through the longer path below.
                if ("android.net.wifi.WIFI_STATE_CHANGED".equals(((Intent) argument).getAction())) {
                    ((WifiInfoProvider) ((androidx.media3.common.util.m) owner).b_3).wifiStateChanged = true;
                    LogUtils.d("WifiInfoProvider  [wifi] state change :" + ((Intent) argument).getAction());
                    androidx.media3.common.util.m.a((androidx.media3.common.util.m) owner);
                } else if ("android.net.wifi.SCAN_RESULTS".equals(((Intent) argument).getAction())) {
                    boolean resultsUpdated = ((Intent) argument).getBooleanExtra("resultsUpdated", false);
                    WifiInfoProvider provider = (WifiInfoProvider) ((androidx.media3.common.util.m) owner).b_3;
                    provider.getClass();
                    // lastReceiveTime moves only when more than 4900 ms have passed since the
                    // previous value, so a burst of broadcasts within about 5 s keeps the first
                    // time.
                    if (SystemClock.elapsedRealtime() - provider.lastReceiveTime > 4900) {
                        provider.lastReceiveTime = SystemClock.elapsedRealtime();
                        LogUtils.d("update receive result time");
                    }
                    Context context = ((WifiInfoProvider) ((androidx.media3.common.util.m) owner).b_3).context;
                    // The time since scanStartTime is sorted into buckets only in the main process
                    // and only when the provider has a context.
                    if (context != null && ProviderFactory.getInstance(context).isMainProcess) {
                        ScanLogger scanLogger = ScanLogger.getInstance();
                        long elapsedRealtime = SystemClock.elapsedRealtime() -
                                ((WifiInfoProvider) ((androidx.media3.common.util.m) owner).b_3).scanStartTime;
                        if (elapsedRealtime <= 100) {
                            scanLogger.getClass();
                        } else if (elapsedRealtime <= 200) {
                            scanLogger.getClass();
                        } else if (elapsedRealtime <= 300) {
                            scanLogger.getClass();
                        } else if (elapsedRealtime <= 400) {
                            scanLogger.getClass();
                        } else if (elapsedRealtime <= 500) {
                            scanLogger.getClass();
                        } else if (elapsedRealtime <= 750) {
                            scanLogger.getClass();
                        } else if (elapsedRealtime <= 1000) {
                            scanLogger.getClass();
                        } else if (elapsedRealtime <= 2000) {
                            scanLogger.getClass();
                        } else if (elapsedRealtime <= 3000) {
                            scanLogger.getClass();
                        } else if (elapsedRealtime > 3000) {
                            scanLogger.getClass();
                        } else {
                            scanLogger.getClass();
                        }
                    }
                    LogUtils.d("WifiInfoProvider [wifi] scan result available,is new result:" + resultsUpdated);
                    // resultsUpdated is false by default. Only a broadcast that reports new
                    // results refreshes the age, the history and the listeners. Any other
                    // broadcast goes to the retry branch.
                    if (resultsUpdated) {
                        WifiInfoProvider p = (WifiInfoProvider) ((androidx.media3.common.util.m) owner).b_3;
                        p.getClass();
                        // wifiAge uses the boot-relative elapsedRealtime clock and is also saved
                        // under the wifiAge key. lastUpdateTime below uses wall-clock time, so the
                        // two cannot be compared directly.
                        p.wifiAge = SystemClock.elapsedRealtime();
                        SharedPreferences sp = ConfigManager2.getSharedPreferences(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e);
                        if (sp != null) {
                            sp.edit().putLong("wifiAge", p.wifiAge).apply();
                        }
                        ((WifiInfoProvider) ((androidx.media3.common.util.m) owner).b_3).strategy.getClass();
                        if (SkyeyeConfig.enabled) {
                            SnifferReporter.report(com.xiaomi.mipush.sdk.t.q(), "wifi_scan_percent", "success_new", "", 1L);
                        }
                        ((WifiInfoProvider) ((androidx.media3.common.util.m) owner).b_3).strategy.getClass();
                        LogUtils.d("WifiInfoProvider [wifi] on receive wifi info and update," +
                                "result:" + resultsUpdated + ",strategy:true");
                        LogUtils.d("WifiInfoProvider [wifi] store alog and update wifi list to update age");
                        p = (WifiInfoProvider) ((androidx.media3.common.util.m) owner).b_3;
                        // The provider's scan list is refreshed and copied before conversion, so
                        // the history merge works on a snapshot.
                        p.refreshScanResults();
                        ArrayList<ScanResult> wifiList = new ArrayList<>();
                        List<ScanResult> refreshedWifiList = p.scanResults;
                        if (!refreshedWifiList.isEmpty()) {
                            wifiList.addAll(refreshedWifiList);
                        }
                        // Locking on WifiListUpdater.class serializes history updates across all
                        // providers, and the history's own lock is held only around the merge that
                        // replaces its records.
                        synchronized (WifiListUpdater.class) {
                            LogUtils.showWifiListLog("updateWifis[all]", wifiList);
                            if (!wifiList.isEmpty()) {
                                int size = wifiList.size();
                                ArrayList<WifiRecord> records = new ArrayList<>(size);
                                for (ScanResult scanResult : wifiList) {
                                    // Each access point is stored as its BSSID packed into a long
                                    // by MacUtils.macToLong, plus its signal level.
                                    long bssid = MacUtils.macToLong(scanResult.BSSID);
                                    int level = scanResult.level;
                                    WifiRecord record = new WifiRecord();
                                    record.bssid = bssid;
                                    record.level = level;
                                    records.add(record);
                                }
                                WifiHistory history = WifiHistory.getInstance();
                                if (!records.isEmpty()) {
                                    synchronized (history.lock) {
                                        history.records = WifiHistory.merge(records, history.records);
                                    }
                                }
                            }
                        }
                        p = (WifiInfoProvider) ((androidx.media3.common.util.m) owner).b_3;
                        p.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        p.lastUpdateTime.set(currentTimeMillis);
                        ((WifiInfoProvider) ((androidx.media3.common.util.m) owner).b_3).strategy.getClass();
                        LogUtils.d("WifiInfoProvider [wifi] notify change:" + resultsUpdated + "," + true);
                        androidx.media3.common.util.m.a((androidx.media3.common.util.m) owner);
                        androidx.media3.common.util.m dispatchReceiver = (androidx.media3.common.util.m) owner;
                        // A forced location request runs only when the joined table ids contain
                        // biz_bike and the strategy allows forced requests. It then asks every
                        // registered trigger's dispatcher that is already started, each under that
                        // dispatcher's own lock.
                        String tableIds = UserSessionConfig.getInstance().joinTableIds();
                        if (!TextUtils.isEmpty(tableIds) && tableIds.contains("biz_bike") &&
                                ((WifiInfoProvider) dispatchReceiver.b_3).strategy.forceRequestEnabled) {
                            for (TriggerManager manager : (HashSet<TriggerManager>) ((WifiInfoProvider) dispatchReceiver.b_3).triggers) {
                                manager.getClass();
                                LocateLogger.log(" TriggerManager::onForceRequest ");
                                LogUtils.d("TriggerManager onForceRequest, try request locate");
                                LocatorDispatcher dispatcher = (LocatorDispatcher) manager.host.target;
                                synchronized (dispatcher) {
                                    if (dispatcher.started) {
                                        LogUtils.d(" onForceRequest ");
                                        dispatcher.requestLocation(true);
                                    }
                                }
                            }
                        }
                    } else {
                        WifiInfoProvider provider1 = (WifiInfoProvider) ((androidx.media3.common.util.m) owner).b_3;
                        // Without new results, a retry is posted after retryIntervalSeconds × 1000
                        // ms, for example 5 s gives 5000 ms, but only while retry is enabled and
                        // not paused; the retry wraps this same task.
                        if (provider1.retryEnabled && !provider1.retryPaused) {
                            provider1.handler.postDelayed(new TaskRunnable2(2, this), provider1.retryIntervalSeconds * 1000L);
                        }
                        return;
                    }
                }
                break;
            }

            case 11: {
                // Case 11 passes argument unchanged to the CallbackHelper held by the
                // TaskRunnable2 owner.
                CallbackHelper util = (CallbackHelper) ((TaskRunnable2) owner).target;
                Object location2 = argument;
                util.notifyResult(location2);
                break;
            }

            case 12:
                // Case 12 registers a Horn config callback for metricx_fileupload; the callback
                // wraps this task.
                Horn.register("metricx_fileupload", new FileUploadConfigCallback(this));
                break;

            case 13: {
                // Case 13 calls every pending background listener, but only while the referenced
                // Activity has not been collected. Listeners are not removed from the queue. The
                // ConcurrentLinkedQueue iterator is weakly consistent, so a listener added during
                // the loop may or may not be reached.
                WeakReference<Activity> activityWeakReference = (WeakReference<Activity>) argument;
                MetricxLogs.getInstance().info("notifyAsyncStop");
                Iterator<TriggerListener> iterator1 = ((ConcurrentLinkedQueue<TriggerListener>) ((AppBus) owner).pendingBackground).iterator();
                while (iterator1.hasNext()) {
                    TriggerListener triggerListener = iterator1.next();
                    try {
                        if (activityWeakReference.get() != null) {
                            Activity activity2 = activityWeakReference.get();
                            triggerListener.onTrigger();
                        }
                    } catch (Throwable throwable2) {
                        // A failing listener is logged and the loop continues with the next one.
                        MetricxLogs.getInstance().error("notifyAsyncStop failed: " +
                                throwable2.getMessage(), throwable2);
                    }
                }
                break;
            }

            case 14: {
                ((OneIdHandler) owner).isReport = true;
                Context context = (Context)argument;
                OneIdLogger logger = OneIdLogger.getInstance(context);
                logger.getClass();
                break;
            }

            case 15:
                ((OneIdHandler) owner)._getOneId((CacheCallback) argument);
                break;

            case 16:
                this.enqueueReport();
                break;

            case 17: {
                Context context1 = (Context) argument;
                // Case 17 gets the network status from InterceptorHelper, then reads connectivity
                // itself. Any failure, such as a missing service, leaves isConnect false, and the
                // receiver is still notified.
                NetworkStatus httpDnsConfig = InterceptorHelper.resolveNetworkStatus(context1);
                boolean isConnect = false;
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context1.getApplicationContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isConnect = true;
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                NetworkStateReceiver receiver1 = (NetworkStateReceiver) owner;
                receiver1.notifyNetworkStateChanged(httpDnsConfig, isConnect);
                break;
            }

            case 18:
                // Dispatches using the queue and request set by the permission-guard constructor.
                DefaultPermissionGuard.dispatchRequest((PermissionRequestQueue)argument, (PermissionRequest) owner);
                break;

            case 19: {
                // Case 19 dismisses the dialog before notifying listeners. Each listener whose
                // weak reference is still live gets onCancel with argument as a String, and
                // cleared references are skipped.
                YodaKNBDialogFragment kRFragment = (YodaKNBDialogFragment) owner;
                kRFragment.dismissDialog();
                if (kRFragment.listeners != null && !kRFragment.listeners.isEmpty()) {
                    for (Object item : kRFragment.listeners) {
                        WeakReference<IYodaVerifyListener> listenerWeakRef = (WeakReference<IYodaVerifyListener>) item;
                        if (kRFragment.listeners.size() > 0 && listenerWeakRef.get() != null) {
                            listenerWeakRef.get().onCancel((String) argument);
                        }
                    }
                }
                break;
            }

            case 20: {
                FaceVerifyHost faceVerifyHost = (FaceVerifyHost) argument;
                // Case 20 parses owner as a String into a VerifyInfoList and installs a
                // ConfirmListAdapter built on it in the host's RecyclerView.
                faceVerifyHost.recyclerView.setAdapter(new ConfirmListAdapter(faceVerifyHost, VerifyInfoList.parse((String) owner)));
                break;
            }

            case 21: {
                FaceFragmentFactory faceFragmentFactory = (FaceFragmentFactory) argument;
                // Case 21 stops detection and sets the flags before leaving the screen. A detached
                // fragment skips the back press, but the confirm stage is still reported with
                // owner as the HashMap.
                faceFragmentFactory.detector.stop();
                faceFragmentFactory.detecting = false;
                faceFragmentFactory.confirmed = true;
                if (faceFragmentFactory.getActivity() != null) {
                    faceFragmentFactory.getActivity().onBackPressed();
                }
                SnifferReporter.reportStage(4, FaceVerifyStage.FACE_BUTTON_CONFIRM, (HashMap)owner);
                break;
            }

            case 22: {
                VoicePrintSubFragment voicePrintSubFragment = (VoicePrintSubFragment) argument;
                // Case 22 does nothing once the parent callback is closed. Otherwise it builds a
                // status-1 result with the request's action, passes it on with the Error's
                // requestCode, and starts verifyByUrl with that same code.
                if (!voicePrintSubFragment.parentCallback.isClosed()) {
                    YodaResult result = new YodaResult();
                    result.status = 1;
                    result.data = new HashMap<>();
                    result.data.put("action", (String) voicePrintSubFragment.parentCallback.requestInfo.action);

                    VerifyData verifyData = new VerifyData();
                    verifyData.result = result;
                    Error error = (Error) owner;
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O.I(error.requestCode, verifyData);

                    VerifyAction verifyAction = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.p(71, null);
                    verifyAction.verifyByUrl(
                            (String) voicePrintSubFragment.parentCallback.requestInfo.url,
                            error.requestCode,
                            voicePrintSubFragment.getActivity(),
                            voicePrintSubFragment.parentCallback.callback,
                            voicePrintSubFragment.parentCallback.extras
                    );
                }
                break;
            }

            case 23:
                // Cases 23 and 24 forward to CameraManager helpers with argument as the manager;
                // owner is a ViewGroup for 23 and a String for 24.
                CameraManager._lambda$openCamera$11((CameraManager)argument, (ViewGroup) owner);
                break;

            case 24:
                CameraManager._lambda$processSuccessResult$13((CameraManager)argument, (String) owner);
                break;

            case 25: {
                // Case 25 gathers the business, strategy, resource names, name and version for the
                // success log, then forwards the resource list unchanged to the MultiLoadCallback.
                HashMap<String, Object> successMap = new HashMap<>();
                com.xiaomi.push.service.G taskParamsCallback = (com.xiaomi.push.service.G) owner;
                successMap.put("business", ((StrategyLoadCallback) taskParamsCallback.d_3).loader.business);
                successMap.put("strategy", (DDLoadStrategy)taskParamsCallback.b_3);
                successMap.put("resourceNames", ((StrategyLoadCallback) taskParamsCallback.d_3).resourceNames);
                successMap.put("resourceName", ((StrategyLoadCallback) taskParamsCallback.d_3).resourceName);
                successMap.put("resourceVersion", ((StrategyLoadCallback) taskParamsCallback.d_3).resourceVersion);
                List ddResourceList = (List)argument;
                successMap.put("ddResources", ddResourceList);
                PagerComposables.logInfo("DDLoader.StrategyLoadCallback回调业务：" +
                        " MultiLoadCallback.onSuccess", successMap);
                ((MultiLoadCallback) taskParamsCallback.c_3).onSuccess(ddResourceList);
                break;
            }

            case 26: {
                // Case 26 is the failure counterpart of case 25: the Exception in argument is
                // logged and then passed to the MultiLoadCallback's onFail.
                HashMap<String, Object> failMap = new HashMap<>();
                com.xiaomi.push.service.G taskParamsCallback = (com.xiaomi.push.service.G) owner;
                failMap.put("business", ((StrategyLoadCallback) taskParamsCallback.d_3).loader.business);
                failMap.put("strategy", (DDLoadStrategy)taskParamsCallback.b_3);
                failMap.put("resourceNames", ((StrategyLoadCallback) taskParamsCallback.d_3).resourceNames);
                failMap.put("resourceName", ((StrategyLoadCallback) taskParamsCallback.d_3).resourceName);
                failMap.put("resourceVersion", ((StrategyLoadCallback) taskParamsCallback.d_3).resourceVersion);
                Exception exception = (Exception)argument;
                PagerComposables.logError("DDLoader.StrategyLoadCallback回调业务： MultiLoadCallback.onFail", exception, null);
                ((MultiLoadCallback) taskParamsCallback.c_3).onFail(exception);
                break;
            }

            case 27: {
                HashMap<String, Object> resultMap = (HashMap<String, Object>)argument;
                // Case 27 marks the result map with a null ddResource and calls onSuccess with
                // null, so a LoadCallback must accept a success with no resource.
                resultMap.put("ddResource", null);
                PagerComposables.logInfo("DDLoader.StrategyLoadCallback回调业务： " +
                        "LoadCallback.onSuccess 无resource", resultMap);
                ((LoadCallback) ((io.ktor.client.plugins.api.c) owner).b_3).onSuccess(null);
                break;
            }

            case 28: {
                // Case 28 is the single-callback failure path: it builds the same context fields
                // as case 25, logs the Exception, and passes it to the LoadCallback's onFail.
                HashMap<String, Object> resultMap = new HashMap<>();
                io.ktor.client.plugins.api.c ktor = (io.ktor.client.plugins.api.c) owner;
                resultMap.put("business", ((StrategyLoadCallback) ktor.c_3).loader.business);
                resultMap.put("strategy", (DDLoadStrategy) ktor.a_3);
                resultMap.put("resourceNames", ((StrategyLoadCallback) ktor.c_3).resourceNames);
                resultMap.put("resourceName", ((StrategyLoadCallback) ktor.c_3).resourceName);
                resultMap.put("resourceVersion", ((StrategyLoadCallback) ktor.c_3).resourceVersion);
                Exception exception = (Exception)argument;
                PagerComposables.logError("DDLoader.StrategyLoadCallback回调业务：" +
                        "LoadCallback.onFail", exception, null);
                ((LoadCallback) ktor.b_3).onFail(exception);
                break;
            }

            default: {
                // The default reports argument as an ApplicationExitInfo through the static
                // ExitInfoManager.reportExitInfo. owner must still be an ExitInfoManager because
                // it is cast and dereferenced.
                ApplicationExitInfo applicationExitInfo = (ApplicationExitInfo) argument;
                ExitInfoManager exitInfoManager = (ExitInfoManager) owner;
                exitInfoManager.getClass();
                ExitInfoManager.reportExitInfo(applicationExitInfo);
                break;
            }
        }
    }
}
