package com.meituan.android.common.unionid.oneid;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.common.locate.wifi.ServerUrls;
import com.meituan.android.common.unionid.UnionIdManager;
import com.meituan.android.common.unionid.oneid.cache.CacheCallback;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.android.common.unionid.oneid.network.OneIdRequester;
import com.meituan.android.common.unionid.oneid.statstics.StatisticsEvent;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.common.unionid.oneid.util.RequestContext;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What the union id and dpid tasks share: the ids they read and keep in the one id store (the union
 * id under "unionid"/"lastTime", or "privateUnionid"/"privateLastTime" in private mode; the dpid
 * under "dpid"/"dpid_lastTime"), the requests to the id server (register by POST, update by PUT)
 * and the callbacks (CacheCallback) that get the result. The tasks run on executor's daemon threads.
 */
public final class OneIdUtils {
    public static volatile Context appContext;
    public static volatile UnionIdManager unionIdManager;
    /** The union id a task found in the store, handed at once to the tasks that follow. */
    public static volatile String pendingUnionId;
    public static volatile String unionId;
    /**
     * A cached pool: one thread per concurrent task, and idle threads are reused. Daemon threads
     * never keep the JVM from exiting.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "oneid-task");
        thread.setDaemon(true);
        return thread;
    });

    private OneIdUtils() {
    }

    static void init(Context context) {
        appContext = context;
        unionIdManager = UnionIdManager.getInstance(context);
        // Called here so OneIdCache.storage is ready; every later read of storage is also preceded
        // by getInstance.
        OneIdCache.getInstance(context);
    }

    /**
     * A null list notifies no one. Entries that are not a CacheCallback are skipped.
     */
    public static void notifyResult(String id, List callbacks) {
        if (callbacks == null) {
            return;
        }
        for (Object callback : callbacks) {
            if (callback instanceof CacheCallback) {
                ((CacheCallback) callback).call(id);
            }
        }
    }

    public static void notifyCallbacks(String dpid, List callbacks) {
        notifyResult(dpid, callbacks);
    }

    /** The id this install made for itself. */
    public static String getLocalId(Context context, StatisticsEvent event) {
        return AppUtil.getLocalId(context);
    }

    /** The handler's local one id, when the install's own id can't be had. */
    public static String getFallbackLocalId(Context context, StatisticsEvent event) {
        // "" when there is no context.
        return context == null ? "" : OneIdHandler.getInstance(context).getLocalOneId();
    }

    public static void fillRequestParams(RequestContext info, Object extra, String localId, String unionId) {
        info.localId = localId;
        info.unionId = unionId;
    }

    public static void mergeIds(RequestContext info, Object extra, String localDpid, String locationValue) {
        info.localDpid = localDpid;
        info.locationValue = locationValue;
    }

    public static String getLocalDpid(Context context, StatisticsEvent event) {
        OneIdCache.getInstance(context);
        return OneIdCache.storage.getString("dpid", "");
    }

    public static String readLastUnionId(Context context) {
        OneIdCache.getInstance(context);
        // The key follows the current privacy mode, so private and normal union ids are never
        // mixed.
        return OneIdCache.storage.getString(
                OneIdPrivacy.isPrivateMode(context) ? "privateUnionid" : "unionid", "");
    }

    /** Registers with the id server; the callbacks get its union id, or the stored one when none came. */
    public static void requestUnionId(RequestContext info, OneIdRequester client, List callbacks) {
        // id stays null if prepare or the request throws. The callbacks then get the stored id, or
        // "" when none is stored.
        String id = null;
        try {
            info.prepare(appContext);
            id = request(info, ServerUrls.baseUrl.concat("android/register"), "POST");
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyResult(TextUtils.isEmpty(id) ? readLastUnionId(appContext) : id, callbacks);
    }

    /** Refreshes the stored union id; the callbacks hear again only when the server gave another. */
    public static void sendUpdateRequest(RequestContext info, OneIdRequester client, List callbacks, String url,
                                         String method) throws Exception {
        // The id the request started with, used to tell whether the server gave a different one.
        String old = info.unionId;
        info.prepare(appContext);
        String id = request(info, url, method);
        if (TextUtils.isEmpty(id)) {
            // Throwing lets callers handle an empty answer the same way as a failed request.
            throw new IOException("no union id from " + url);
        }
        if (!id.equals(old)) {
            notifyResult(id, callbacks);
        }
    }

    private static String request(RequestContext info, String url, String method) {
        Pair<String, String> result = OneIdRequester.postRequest(appContext, url, info, method, "PUT".equals(method) ? 3 : 1);
        String id = result == null ? null : result.first;
        if (!TextUtils.isEmpty(id)) {
            // The id and its time (epoch ms) are stored under the private or normal keys, as the
            // request's mode says. Nothing is stored or set when no id came.
            boolean privateMode = DeviceSessionProvider.isPrivateMode(info);
            OneIdCache.getInstance(appContext);
            OneIdCache.storage.setString(privateMode ? "privateUnionid" : "unionid", id);
            OneIdCache.storage.setLong(privateMode ? "privateLastTime" : "lastTime", System.currentTimeMillis());
            unionId = id;
        }
        return id;
    }

    /** Registers or updates the dpid; throws when the server gave none. */
    public static String requestDpid(RequestContext info, OneIdRequester client, String url, String method) throws Exception {
        Pair<String, String> result = OneIdRequester.postRequest(appContext, url, info, method, 1);
        String dpid = result == null ? null : result.first;
        // Throws before anything is stored, so a failed request leaves the stored dpid and its
        // time as they were.
        if (TextUtils.isEmpty(dpid)) {
            throw new IOException("no dpid from " + url);
        }
        OneIdCache.getInstance(appContext);
        OneIdCache.storage.setString("dpid", dpid);
        OneIdCache.storage.setLong("dpid_lastTime", System.currentTimeMillis());
        // A null install time is stored as "".
        OneIdCache.storage.setString("dpid_install_time", info.installNsecTime == null ? "" : info.installNsecTime);
        OneIdHandler.DPID = dpid;
        return dpid;
    }
}
