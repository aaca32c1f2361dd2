/*
 * Runs one dpid acquisition pass and reports the result to the given callbacks. It first passes on
 * any dpid already held in OneIdHandler.DPID, then builds a RequestContext from local install
 * data, the params array, the stored dpid and a LocationProvider value. It then picks one of three
 * paths. A dpid transfer, or no local dpid, leads to a POST to the register endpoint. An overdue
 * local dpid in a process that isn't shielded leads to a PUT to the update endpoint. Otherwise the
 * cached value is kept. The shared mIsDpidRunning flag is set at the start and cleared before each
 * normal return.
 */
package com.meituan.android.common.unionid.oneid;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.locate.provider.LocationProvider;
import com.meituan.android.common.locate.wifi.ServerUrls;
import com.meituan.android.common.unionid.UnionIdManager;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.android.common.unionid.oneid.log.OneIdLogger;
import com.meituan.android.common.unionid.oneid.monitor.MonitorExecutor;
import com.meituan.android.common.unionid.oneid.monitor.MonitorReporter;
import com.meituan.android.common.unionid.oneid.network.OneIdRequester;
import com.meituan.android.common.unionid.oneid.statstics.StatisticsEvent;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.common.unionid.oneid.util.RequestContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class DpidTask implements Runnable {
    /**
     * Raw list handed to OneIdUtils.notifyCallbacks. It can be notified twice in one run: once at
     * the start if OneIdHandler.DPID is set, and again after a register or update request.
     */
    public final List callbacks;
    public final Context context;
    public final StatisticsEvent statistics;
    /**
     * Must hold at least four entries. Index 0 and 1 fill the primary and secondary params, and
     * index 4, when present, fills extraParam. Indexes 2 and 3 are not read here.
     */
    public final String[] params;
    public final OneIdRequester networkClient;

    public DpidTask(Context context, OneIdRequester networkClient, StatisticsEvent statisticsEvent, List callbacks, String[] params) {
        this.callbacks = callbacks;
        this.context = context;
        this.statistics = statisticsEvent;
        this.params = params;
        this.networkClient = networkClient;
    }

    @Override
    public final void run() {
        // Callers get the in-memory dpid before any network work. The run still continues
        // afterwards.
        if (!TextUtils.isEmpty(OneIdHandler.DPID)) {
            OneIdUtils.notifyCallbacks(OneIdHandler.DPID, this.callbacks);
        }
        OneIdHandler.getInstance(OneIdUtils.appContext).mIsDpidRunning.set(true);
        MonitorReporter.trace("dpid", null, 137, true);
        RequestContext requestContext = new RequestContext(this.context);
        // Runs only when the handler has a context and DeviceSessionProvider reports no local
        // info. dpidTransfer is derived from the android id and install time, so those two must be
        // filled first.
        if (OneIdHandler.getContext() != null && !DeviceSessionProvider.hasLocalInfo(requestContext)) {
            requestContext.installNsecTime = AppUtil.getLocalDpidInstallNsecTime(OneIdHandler.getContext());
            requestContext.androidId = AppUtil.getLocalDpidAndroidId(OneIdHandler.getContext());
            requestContext.dpidTransfer = AppUtil.getDpidTransfer(OneIdHandler.getContext(), requestContext.androidId, requestContext.installNsecTime);
        }
        MonitorReporter.trace("dpid", null, 137, false);
        StatisticsEvent statisticsEvent = this.statistics;
        requestContext.statistics = statisticsEvent;
        // With three or fewer params the pass stops here. It clears the running flag and does no
        // further callback notification. For example, params of length 3 returns at this point.
        if (this.params.length < 4) {
            JSONObject paramsInfo = new JSONObject();
            try {
                paramsInfo.put("params", this.params.length);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ExecutorService executor = MonitorExecutor.executor;
            OneIdHandler.getInstance(OneIdUtils.appContext).mIsDpidRunning.set(false);
            return;
        }
        requestContext.primaryParam = this.params[0];
        requestContext.secondaryParam = this.params[1];
        // Length exactly 4 leaves extraParam untouched. Length 5 or more copies params[4].
        if (this.params.length > 4) {
            requestContext.extraParam = this.params[4];
        }
        String dpid = OneIdUtils.getLocalDpid(OneIdUtils.appContext, statisticsEvent);
        UnionIdManager unionIdManager = UnionIdManager.getInstance(OneIdUtils.appContext);
        StatisticsEvent requestStatistics = requestContext.statistics;
        String locationValue;
        // The LocationProvider lookup runs while holding the UnionIdManager singleton's monitor.
        // It is given that manager's obj as the Context.
        synchronized (unionIdManager) {
            locationValue = LocationProvider.getUnionId((Context) unionIdManager.obj, requestStatistics);
        }
        // Only non-empty values overwrite the context fields, so empty lookups leave the existing
        // values in place.
        if (!TextUtils.isEmpty(locationValue)) {
            requestContext.locationValue = locationValue;
        }
        if (!TextUtils.isEmpty(dpid)) {
            requestContext.localDpid = dpid;
        }
        OneIdUtils.mergeIds(requestContext, null, requestContext.localDpid, requestContext.locationValue);
        requestContext.idType = "2";
        StatisticsEvent monitorStatistics = this.statistics;
        boolean dpidTransfer = requestContext.dpidTransfer;
        // Stays empty on the cache path. That is what keeps the change report below from running
        // when no request was made.
        String url = "";
        // The transfer flag takes priority over the local dpid check, so a register POST is sent
        // even when a dpid is already stored.
        if (dpidTransfer) {
            MonitorReporter.record(monitorStatistics, true, "isDpidTransfer", "");
            MonitorReporter.trace("dpid", null, 144, true);
            try {
                MonitorReporter.record(monitorStatistics, true, "dpid", "");
                url = ServerUrls.baseUrl.concat("android/register");
                requestContext.prepare(this.context);
                dpid = OneIdUtils.requestDpid(requestContext, this.networkClient, url, "POST");
                MonitorReporter.record(monitorStatistics, true, "dpidNotify", dpid);
                OneIdUtils.notifyCallbacks(dpid, this.callbacks);
            } catch (Exception e) {
                // On failure the locally stored dpid is read again, here without statistics.
                // Callbacks still receive a value, possibly empty.
                dpid = OneIdUtils.getLocalDpid(OneIdUtils.appContext, null);
                try {
                    // A throwing callback is swallowed so the exception record below still runs.
                    OneIdUtils.notifyCallbacks(dpid, this.callbacks);
                } catch (Throwable ignored) {
                }
                JSONObject errorInfo = new JSONObject();
                try {
                    errorInfo.put("error", e.toString());
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                ExecutorService executor = MonitorExecutor.executor;
                MonitorReporter.record(monitorStatistics, true, "dpidException", e.toString());
            }
        } else if (!TextUtils.isEmpty(dpid)) {
            // getInstance is called for its effect before the static storage field is read.
            OneIdCache.getInstance(OneIdUtils.appContext);
            // Update only if the stored "dpid_lastTime" (-1 when absent) is judged overdue and the
            // process is not shielded. Otherwise the cached dpid is used.
            if (AppUtil.checkOverdue(OneIdCache.storage.getLong("dpid_lastTime", -1L)) && !OneIdHandler.getInstance(this.context).isShieldProcessSet(this.context)) {
                try {
                    url = ServerUrls.baseUrl.concat("android/update");
                    requestContext.prepare(this.context);
                    MonitorReporter.record(monitorStatistics, true, "dpidUpdate", "");
                    dpid = OneIdUtils.requestDpid(requestContext, this.networkClient, url, "PUT");
                    MonitorReporter.record(monitorStatistics, true, "dpidNotify", dpid);
                    OneIdUtils.notifyCallbacks(dpid, this.callbacks);
                } catch (Exception e) {
                    // Unlike the register fallbacks, this re-read passes the request statistics
                    // along.
                    dpid = OneIdUtils.getLocalDpid(OneIdUtils.appContext, requestContext.statistics);
                    try {
                        OneIdUtils.notifyCallbacks(dpid, this.callbacks);
                    } catch (Throwable ignored) {
                    }
                    JSONObject errorInfo = new JSONObject();
                    try {
                        errorInfo.put("error", e.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    ExecutorService executor = MonitorExecutor.executor;
                    MonitorReporter.record(monitorStatistics, true, "dpidException", e.toString());
                }
            } else {
                // No callback notification happens on this path. Callbacks heard only from the
                // early check at the top, if OneIdHandler.DPID was set.
                MonitorReporter.record(monitorStatistics, true, "usecache", dpid);
            }
        } else {
            // Reached when there is no transfer and no local dpid, so a fresh register POST is
            // made.
            try {
                url = ServerUrls.baseUrl.concat("android/register");
                requestContext.prepare(this.context);
                MonitorReporter.record(monitorStatistics, true, "dpidNoCache", "");
                dpid = OneIdUtils.requestDpid(requestContext, this.networkClient, url, "POST");
                MonitorReporter.record(monitorStatistics, true, "dpidNotify", dpid);
                OneIdUtils.notifyCallbacks(dpid, this.callbacks);
            } catch (Exception e) {
                dpid = OneIdUtils.getLocalDpid(OneIdUtils.appContext, null);
                try {
                    OneIdUtils.notifyCallbacks(dpid, this.callbacks);
                } catch (Throwable ignored) {
                }
                JSONObject errorInfo = new JSONObject();
                try {
                    errorInfo.put("error", e.toString());
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                ExecutorService executor = MonitorExecutor.executor;
                MonitorReporter.record(monitorStatistics, true, "dpidException", e.toString());
            }
        }
        // A change is reported only after a request was attempted and both the old and new dpids
        // are non-empty and differ. For example, local "a" with a server reply "b" records new
        // "b", old "a", the request and the url. A failed request falls back to the local value,
        // which normally matches and skips this.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(requestContext.localDpid) && !TextUtils.isEmpty(dpid) && !requestContext.localDpid.equals(dpid)) {
            JSONObject changeInfo = new JSONObject();
            try {
                changeInfo.put("new", dpid);
                changeInfo.put("old", requestContext.localDpid);
                changeInfo.put("req", requestContext.toString());
                changeInfo.put("url", url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ExecutorService executor = MonitorExecutor.executor;
        }
        // The accumulated statistics are logged under "dpid-client-log" before the flag is
        // released.
        OneIdLogger.getInstance(OneIdUtils.appContext).logStatistics(monitorStatistics, "dpid-client-log");
        // On this path the running flag is cleared only after the upload, so it stays set for the whole request
        // and report sequence.
        OneIdHandler.getInstance(OneIdUtils.appContext).mIsDpidRunning.set(false);
    }
}
