/*
 * Resolves the union id for the listeners in list and hands it to them through
 * OneIdUtils.notifyResult. An id already pending is delivered at once. Otherwise the task marks
 * the shared handler as running, reads the id from private-mode storage or from LocationProvider,
 * and fills the shared RequestContext with network type, ids and channel. It then either asks the
 * server for an id or delivers the cached one, sending an update request when it is overdue. The
 * running flag is cleared only at the end of that longer path.
 */
package com.meituan.android.common.unionid.oneid;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.locate.provider.LocationProvider;
import com.meituan.android.common.locate.wifi.ServerUrls;
import com.meituan.android.common.unionid.UnionIdManager;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.android.common.unionid.oneid.monitor.MonitorExecutor;
import com.meituan.android.common.unionid.oneid.monitor.MonitorReporter;
import com.meituan.android.common.unionid.oneid.network.OneIdRequester;
import com.meituan.android.common.unionid.oneid.statstics.StatisticsEvent;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.common.unionid.oneid.util.RequestContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class UnionIdTask implements Runnable {

    /**
     * Listeners passed to every notify, request and update call; the task never reads the elements
     * itself.
     */
    public final List list;
    /**
     * Request state that this task changes in place (networkType, unionId, localId, idType,
     * channel) before any request is sent.
     */
    public final RequestContext info;
    public final Context context;
    public final OneIdRequester client;

    public UnionIdTask(List list, RequestContext info, Context context, OneIdRequester client) {
        this.list = list;
        this.info = info;
        this.context = context;
        this.client = client;
    }

    @Override
    public final void run() {
        boolean shieldProcessSet;
        // A pending id left by an earlier run skips all lookup and network work.
        if (!TextUtils.isEmpty(OneIdUtils.pendingUnionId)) {
            OneIdUtils.notifyResult(OneIdUtils.pendingUnionId, list);
        } else {
            OneIdHandler
                    .getInstance(OneIdUtils.appContext)
                    .mIsUnionIdRunning
                    .set(true);
            String unionId;
            Context context = this.context;

            String networkType;
            // Network type is "1" when either Wi-Fi or mobile data is connected, and "0" when
            // neither is.
            if (!DeviceSessionProvider.isWifiConnected(context) && !DeviceSessionProvider.isMobileConnected(context)) {
                networkType = "0";
            } else {
                networkType = "1";
            }

            RequestContext info = this.info;
            info.networkType = networkType;
            // Private mode reads its id from its own storage key; getInstance runs first, before
            // the static storage is read.
            if (DeviceSessionProvider.isPrivateMode(info)) {
                OneIdCache.getInstance(context);
                unionId = OneIdCache.storage.getString("privateUnionid", "");
            } else {
                UnionIdManager manager = OneIdUtils.unionIdManager;
                StatisticsEvent event = info.statistics;
                // The id is read while holding the manager's lock.
                synchronized (manager) {
                    unionId = LocationProvider.getUnionId((Context) manager.obj, event);
                }
            }
            OneIdUtils.unionId = unionId;
            // A null id leaves any earlier info.unionId in place.
            if (unionId != null) {
                info.unionId = unionId;
            }
            String localId = OneIdUtils.getLocalId(OneIdUtils.appContext, info.statistics);
            // A second source is tried when the first gives an empty local id; if both are empty,
            // info.localId keeps its earlier value.
            if (TextUtils.isEmpty(localId)) {
                localId = OneIdUtils.getFallbackLocalId(OneIdUtils.appContext, info.statistics);
            }
            if (!TextUtils.isEmpty(localId)) {
                info.localId = localId;
            }

            OneIdUtils.fillRequestParams(info, null, info.localId, info.unionId);

            // Set after fillRequestParams, so it overrides any idType that call may write.
            info.idType = "1";
            try {
                // Any failure while reading the channel is printed and ignored so the lookup
                // carries on.
                String channel = info.channel = AppUtil.getChannel(OneIdUtils.appContext);
                if (TextUtils.isEmpty(channel)) {
                    JSONObject ext = new JSONObject();
                    ext.put("isEmpty", true);
                    ExecutorService executor = MonitorExecutor.executor;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // A forced refresh reports a monitor event and then always asks the server; an empty
            // cached id also goes to the server.
            if (info.forceRefresh) {
                MonitorReporter.report(
                        "unionId",
                        null,
                        143,
                        true);
                OneIdUtils.requestUnionId(info, client, list);
            } else if (TextUtils.isEmpty(unionId)) {
                OneIdUtils.requestUnionId(info, client, list);
            } else {
                long lastTime;
                // The timestamp key follows the same private-mode split as the id; -1 is returned
                // when nothing was stored.
                if (DeviceSessionProvider.isPrivateMode(info)) {
                    OneIdCache.getInstance(OneIdUtils.appContext);
                    lastTime =
                            OneIdCache.storage.getLong("privateLastTime", -1L);
                } else {
                    OneIdCache.getInstance(OneIdUtils.appContext);
                    lastTime =
                            OneIdCache.storage.getLong("lastTime", -1L);
                }

                boolean isOverdue = AppUtil.checkOverdue(lastTime);
                // Storing the id as pending means later runs deliver it straight away.
                OneIdUtils.pendingUnionId = unionId;

                // Because && short-circuits, the shield check runs only when the id is overdue.
                if (isOverdue
                        &&
                        !((shieldProcessSet =
                                OneIdHandler
                                        .getInstance(context)
                                        .isShieldProcessSet(context)))
                ) {
                    // The cached id is delivered right away, then refreshed on the server
                    OneIdUtils.notifyResult(unionId, list);
                    try {
                        OneIdUtils.sendUpdateRequest(
                                info,
                                client,
                                list,
                                ServerUrls.baseUrl.concat("android/update"),
                                "PUT");
                    } catch (Exception e) {
                        // If the update request throws, the last stored id is delivered instead,
                        // or an empty string when none is stored.
                        String unionId2 =
                                OneIdUtils.readLastUnionId(OneIdUtils.appContext);
                        if (TextUtils.isEmpty(unionId2)) {
                            OneIdUtils.notifyResult("", list);
                        } else {
                            OneIdUtils.notifyResult(unionId2, list);
                        }
                    }
                } else {
                    OneIdUtils.notifyResult(unionId, list);
                }
            }
            OneIdHandler
                    .getInstance(OneIdUtils.appContext)
                    .mIsUnionIdRunning
                    .set(false);
        }
    }
}
