/*
 * Collects monitoring events for the statistics SDK and hands them to a CatMonitorService on one
 * background executor. Each public send method builds a small JSON payload and funnels into the
 * nine-argument monitor. That method drops the event outside the main process and lazily creates
 * the service, discarding the event that triggered creation. Otherwise it queues a pv4 call
 * carrying the payload merged with common fields. Shared state covers the service, the init
 * timestamp behind active_duration values, per-stage last-report dates and per-command database
 * states that suppress repeated reports; markInitTimestamp should run early so durations count
 * from SDK start.
 */
package com.meituan.android.common.statistics.cat;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dianping.monitor.impl.d;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.StatisticsDelegate;
import com.meituan.android.common.statistics.channel.ChannelManager;
import com.meituan.android.common.statistics.config.ConfigManager;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.innerdatabuilder.GlobalSeqCounterBuilder;
import com.meituan.android.common.statistics.network.NetworkController;
import com.meituan.android.common.statistics.utils.DateTimeUtils;
import com.meituan.android.common.statistics.utils.JsonUtil;
import com.meituan.android.common.statistics.utils.LXAppUtils;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.android.common.statistics.utils.SharedPreferencesHelper;
import com.meituan.android.common.statistics.utils.SntpUtil;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LxMonitorManager {
    /**
     * Values for the success argument of sendDBOperate; they also mirror DBError.mDBState, where 1
     * is the starting state.
     */
    public static final int DB_OPERATE_FAILED = 0;
    public static final int DB_OPERATE_SUCCESS = 1;
    public static final String GAME_PV_CID = "c_game_vf092u3v";
    private static final String KEY_ACTIVE_DURATION = "active_duration";
    private static final String KEY_CUSTOM_TAG = "custom_tag";
    private static final String KEY_DB_ERROR_MSG = "errorMsg";
    private static final String KEY_DB_OP_RESULT = "success";
    private static final String KEY_ERROR = "error";
    private static final String KEY_ERROR_KEYS = "error_keys";
    private static final String KEY_ERROR_MSG = "error_msg";
    private static final String KEY_EXCEPTION_MSG = "exception_msg";
    public static final String LX_CIP_SET_FAILED = "lxsdk_cip_set_failed";
    private static final String LX_DB_DATA_COUNT = "lxsdk_db_data_count";
    public static final String LX_DB_DELETE_FAILED = "lxsdk_delete_row_failed";
    public static final String LX_DB_GET_FAILED = "lxsdk_get_row_failed";
    public static final String LX_DB_INSERT_FAILED = "lxsdk_insert_row_failed";
    public static final String LX_DB_UPGRADE_FAILED = "lxsdk_upgrade_failed";
    private static final String LX_GAME_PV_EVENT = "lxsdk_game_pv_event";
    private static final String LX_NET_CMD = "lx_api";
    public static final String LX_REBUILD_DB = "lxsdk_rebuild_db";
    private static final String LX_SDK_AQ_EVENT = "lxsdk_aq_event";
    private static final String LX_SDK_AS_EVENT = "lxsdk_as_event";
    private static final String LX_SDK_AS_EVENT_SC = "lxsdk_as_event_sc";
    public static final String LX_SDK_DB_DELETE = "lxsdk_db_delete";
    private static final String LX_SDK_DB_INIT = "lxsdk_db_init";
    public static final String LX_SDK_DB_INSERT = "lxsdk_db_insert";
    public static final String LX_SDK_DB_QUERY = "lxsdk_db_query";
    public static final String LX_SDK_DB_QUERY_COUNT = "lxsdk_db_query_count";
    private static final String LX_SDK_EVENT_REPORT_ERR = "lxsdk_event_report_err";
    private static final String LX_SDK_EVENT_VAL_LAB_ERROR = "lxsdk_event_val_lab_error";
    private static final String LX_SDK_REPORT_EVENT = "lxsdk_report_event";
    public static final String LX_SDK_REPORT_EVENT_TO_JSON = "lxsdk_report_event_to_json";
    public static final String LX_SDK_UPLOAD_STAT = "lxsdk_upload_stat";
    private static final String OCEAN_BLACK_LIST = "lxblacklist";
    private static final String OCEAN_BLACK_LIST_FAILED = "lxblacklistfailed";
    private static final String OCEAN_DOWNLOAD = "lxdownload";
    private static final String OCEAN_DOWNLOAD_FAILED = "lxdownloadfailed";
    private static final String STAGE = "stage";
    /**
     * Response code reported when no response object exists, for example a request that failed
     * before any reply.
     */
    private static final int UNKNOWN_ERROR_CODE = -201;
    private static final String VAL_BID_REF_SC = "b_lx_test_bnqq3y12_sc";
    private static final String VAL_CATEGORY_REF_SC = "data_sdk_lx_test";
    /**
     * Set by markInitTimestamp from the boot-relative clock; while it is still zero,
     * getDeltaTimeFromLxInit returns the full time since boot.
     */
    private long mInitTimestamp;
    /**
     * Created once by initCat; while null, monitor discards events and tries to create it from the
     * host app's appId instead.
     */
    private CatMonitorService mLxMonitorService;
    private final Random mRandom = new Random();
    /**
     * Last reported state per database command; sendDBOperate ignores commands not listed here, so
     * only these four are deduplicated.
     */
    private final Map<String, DBError> mDBOperateStateMap = new HashMap<String, DBError>() {
        {
            put(LX_SDK_DB_QUERY, new DBError());
            put(LX_SDK_DB_QUERY_COUNT, new DBError());
            put(LX_SDK_DB_INSERT, new DBError());
            put(LX_SDK_DB_DELETE, new DBError());
        }
    };
    /**
     * Maps a report stage to the date it was last reported; held only in memory, so it starts
     * empty in each process and after resetMonitorStage.
     */
    private final Map<String, String> mStageDateMap = new HashMap<>();
    /**
     * Background executor on which every pv4 upload and SC event send runs, keeping network and
     * serialization work off callers' threads.
     */
    private ExecutorService mCatExecutorService = Jarvis.newSingleThreadExecutor("cat_monitor");

    /**
     * Milliseconds since markInitTimestamp on the elapsed-realtime clock, which keeps counting
     * through deep sleep and ignores wall-clock changes; used as active_duration.
     */
    public long getDeltaTimeFromLxInit() {
        return SystemClock.elapsedRealtime() - this.mInitTimestamp;
    }

    private LxMonitorManager() {
    }

    /**
     * Adds timestamp, SDK version, app name, union id, process name, launch id and a fresh random
     * reportId to the given object, mutating and returning it, or a new object when null. Any
     * exception stops filling midway, so the result may hold only some fields; app name and union
     * id go through putStringIfNotEmpty and need the channel manager's environment.
     */
    private JSONObject addCommonParam(JSONObject dataObj) {
        if (dataObj == null) {
            dataObj = new JSONObject();
        }
        try {
            dataObj.put("stm", SntpUtil.currentTimeMillis());
            dataObj.put("lxVersion", "4.98.0");
            ChannelManager channelManager = StatisticsDelegate.getInstance().getChannelManager();
            Map<String, String> headersEnvironment = channelManager != null ? channelManager.getDefaultEnvironment() : null;
            if (headersEnvironment != null) {
                JsonUtil.putStringIfNotEmpty(dataObj, "appName", headersEnvironment.get("appnm"));
                JsonUtil.putStringIfNotEmpty(dataObj, "union_id", headersEnvironment.get("union_id"));
            }
            dataObj.put("processName", ProcessUtils.getCurrentProcessName(Statistics.getContext()));
            dataObj.put("app_launch_id", GlobalSeqCounterBuilder.getAppLauncherId());
            dataObj.put("reportId", UUID.randomUUID().toString());
        } catch (Exception e) {
        }
        return dataObj;
    }

    /**
     * Runs synchronously in the caller, before monitor hands work to the executor, so it captures
     * the caller's thread rather than the executor's.
     */
    private void addThreadInfo(JSONObject jsonObj) {
        try {
            Thread thread = Thread.currentThread();
            jsonObj.put("tid", thread.getId());
            jsonObj.put("tName", thread.getName());
        } catch (Exception e) {
        }
    }

    /**
     * Lazy holder idiom: the single instance is created on first call, with class initialization
     * guarding against races.
     */
    public static LxMonitorManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A null response yields -201 rather than an HTTP status.
     */
    private int getResponseCode(Response<?> response) {
        if (response != null) {
            return response.code();
        }
        return UNKNOWN_ERROR_CODE;
    }

    /**
     * Maps the URL's scheme to a tunnel number: https gives 8; http, other schemes and URLs that
     * fail to parse give 0.
     */
    private int getTunnel(String url) {
        try {
            if (("https".equalsIgnoreCase(new URL(url).getProtocol()))) {
                return 8;
            }
        } catch (Throwable th) {
        }
        return 0;
    }

    /**
     * Finds the host app's monitor service through a static field read by reflection, reads its
     * private appId and passes it to initCat. Any failure, including a non-Integer appId, leaves
     * the service uncreated so the next monitor call tries again.
     */
    private synchronized void initCatIfNecessary() {
        boolean monitorFlag = d.a_3;
        // Reuse the appId of the host app's Cat monitor service
        Object catMonitorService = LXAppUtils.reflectField("com.dianping.monitor.impl.CatMonitorService", "monitorService");
        if (catMonitorService != null) {
            try {
                Field appIdField = catMonitorService.getClass().getDeclaredField("appId");
                appIdField.setAccessible(true);
                Object appId = appIdField.get(catMonitorService);
                if (appId != null) {
                    // initCat still rejects appId values of zero or below.
                    initCat((Integer) appId);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Uploads one SC-type event straight through NetworkController, bypassing the monitor service,
     * unless the config disables it or no context exists. Runs on the executor; a failure while
     * building or sending is reported through monitor with the stack trace cut to 200 characters.
     */
    private void sendSCEvent(String lxLaunch) {
        Context context = Statistics.getContext();
        if (context != null && !ConfigManager.getInstance(context).isAsScDisabled()) {
            try {
                JSONObject innerData = new JSONObject();
                innerData.put("app_launch_id", GlobalSeqCounterBuilder.getAppLauncherId());
                innerData.put("lx_launch", lxLaunch);
                JSONObject evObj = new JSONObject();
                evObj.put("nm", EventName.SC.getValue());
                evObj.put("val_bid", VAL_BID_REF_SC);
                evObj.put("nt", 5);
                evObj.put("isauto", 0);
                evObj.put("stm", SntpUtil.currentTimeMillis());
                evObj.put("lx_inner_data", innerData);
                JSONArray evsArray = new JSONArray();
                evsArray.put(evObj);
                JSONObject dataObj = new JSONObject();
                ChannelManager channelManager = StatisticsDelegate.getInstance().getChannelManager();
                Map<String, String> headersEnvironment = channelManager != null ? channelManager.getDefaultEnvironment() : null;
                if (headersEnvironment != null) {
                    // Copies only these five header values; putStringIfNotEmpty decides which of
                    // them are written.
                    for (String key : new String[]{"union_id", "appnm", "app", "sdk_ver", "ct"}) {
                        JsonUtil.putStringIfNotEmpty(dataObj, key, headersEnvironment.get(key));
                    }
                }
                dataObj.put("lx_dict", String.valueOf(false));
                dataObj.put("category", "data_sdk_lx_test");
                dataObj.put("evs", evsArray);
                JSONArray dataObjs = new JSONArray();
                dataObjs.put(dataObj);
                // The payload is a one-element array whose object holds a single event in its evs
                // array.
                NetworkController.report(LXAppUtils.getReportUrl(), dataObjs.toString(), 1, "", false);
            } catch (Exception e) {
                JSONObject exceptionObj = new JSONObject();
                String errorString = LogUtil.getThrowableStackTrace(e);
                try {
                    exceptionObj.put("error", errorString.substring(0, Math.min(errorString.length(), 200)));
                } catch (JSONException e2) {
                }
                monitor(LX_SDK_AS_EVENT_SC, exceptionObj, 100);
            }
        }
    }

    /**
     * Creates the service only once; later calls, even with another appId, keep the first one. A
     * null context or an appId of 0 or less does nothing.
     */
    public synchronized void initCat(int appId) {
        Context context = Statistics.getContext();
        if (context != null && appId > 0) {
            if (this.mLxMonitorService == null) {
                this.mLxMonitorService = new CatMonitorService(context, appId);
            }
        }
    }

    public void markInitTimestamp() {
        this.mInitTimestamp = SystemClock.elapsedRealtime();
    }

    /**
     * Reports a stage at most once per date string from DateTimeUtils in this process: two calls
     * on the same date send one report, and a call after the date changes sends again. Each report
     * also saves the current time in shared preferences under the stage name.
     */
    public void raptorMonitorStage(String reportStage) {
        String currentDate = DateTimeUtils.stmToDate(SntpUtil.currentTimeMillis());
        String lastDate = this.mStageDateMap.get(reportStage);
        if (lastDate == null || !TextUtils.equals(lastDate, currentDate)) {
            this.mStageDateMap.put(reportStage, currentDate);
            sendReportMonitor(reportStage);
            SharedPreferencesHelper.getInstance(Statistics.getContext()).setString(reportStage, String.valueOf(SntpUtil.currentTimeMillis()));
            LogUtil.log(LX_SDK_REPORT_EVENT + "_" + reportStage + "_" + currentDate);
        }
    }

    /**
     * Samples a 0..1000 draw against 10 × rate, so rate acts as a percent: rate 5 gives a
     * threshold of 50 and 51 of 1001 draws pass (about 5.1%), rate 100 always passes, and rate 0
     * still passes when the draw is 0.
     */
    public void reportNetworkResult(String url, RequestBody requestBody, Response<NetworkController.RealResponse> networkRealResponse, long cost, JSONObject networkMonitorData, double rate) {
        int sampleRate = this.mRandom.nextInt(1001);
        double adjustRate = 10.0d * rate;
        boolean enabled = ((double) sampleRate) <= adjustRate;
        LogUtil.log("reportNetworkResult report Raptor enabled: " + enabled + ", status=" + networkMonitorData.optString("status") + ",randNumInOneThousand=" + sampleRate + ", adjustSampleRate=" + adjustRate);
        if (enabled) {
            int responseCode = getResponseCode(networkRealResponse);
            NetworkController.RealResponse realResponse = networkRealResponse != null ? networkRealResponse.body() : null;
            int requestBodySize = 0;
            // Response size is the length of the body's toString, not a byte count; zero when
            // there is no response or body.
            int responseSize = realResponse != null ? realResponse.toString().length() : 0;
            if (requestBody != null) {
                try {
                    // A throwing contentLength leaves the size at 0; the long result is narrowed
                    // to int by the cast.
                    requestBodySize = (int) requestBody.contentLength();
                } catch (Throwable th) {
                }
            }
            monitor(LX_NET_CMD, getTunnel(url), responseCode, requestBodySize, responseSize, (int) cost, networkMonitorData, 100);
        }
    }

    /**
     * Lets raptorMonitorStage report every stage again, even on the same date.
     */
    public void resetMonitorStage() {
        this.mStageDateMap.clear();
    }

    /**
     * Flagged as a duration command, so the service is flushed right after this pv4 call.
     */
    public void sendAQMonitor() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_ACTIVE_DURATION, getDeltaTimeFromLxInit());
        } catch (Exception e) {
        }
        monitor(LX_SDK_AQ_EVENT, data, 100, true);
    }

    public void sendASMonitor(final String lxLaunch) {
        JSONObject data = new JSONObject();
        try {
            data.put("lx_launch", lxLaunch);
            data.put(KEY_ACTIVE_DURATION, getDeltaTimeFromLxInit());
        } catch (Exception e) {
        }
        monitor(LX_SDK_AS_EVENT, data, 100, true);
        // The SC event is queued whether or not monitor queued the AS report, so it is still sent
        // when the monitor service does not exist yet.
        if (this.mCatExecutorService != null) {
            this.mCatExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    LxMonitorManager.this.sendSCEvent(lxLaunch);
                }
            });
        }
    }

    public void sendDBDataCount(JSONObject dbDataJsonObj) {
        LogUtil.log("dbDataJsonObj: \n" + dbDataJsonObj);
        monitor(LX_DB_DATA_COUNT, dbDataJsonObj, 100);
    }

    /**
     * Uses cmd as the event name as given and attaches the calling thread; unlike sendDBOperate it
     * is never deduplicated.
     */
    public void sendDBFailed(String cmd, String errorMsg) {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_DB_ERROR_MSG, errorMsg);
            addThreadInfo(data);
        } catch (Exception e) {
        }
        monitor(cmd, data, 100);
    }

    public void sendDBInit() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_ACTIVE_DURATION, getDeltaTimeFromLxInit());
            addThreadInfo(data);
        } catch (Exception e) {
        }
        monitor(LX_SDK_DB_INIT, data, 100);
    }

    /**
     * Reports only state changes per tracked command. Success (1) is sent only after a failure;
     * failure (0) is sent unless the last state was a failure with an equal message; any other
     * value is ignored. Example: a first success is skipped, failure "A" is sent, a second "A" is
     * skipped, "B" is sent, then success is sent and resets the state.
     */
    public void sendDBOperate(String cmd, int success, String errorMsg) {
        DBError dbError = this.mDBOperateStateMap.get(cmd);
        if (dbError != null) {
            if (success != 0) {
                if (success != 1 || dbError.mDBState == 1) {
                    return;
                }
            } else if (dbError.mDBState == 0 && dbError.mDBErrorMsg != null && dbError.mDBErrorMsg.equals(errorMsg)) {
                return;
            }
            // State is stored before the event is sent, so the next call compares against this
            // outcome even if monitor drops the report.
            dbError.updateData(success, errorMsg);
            JSONObject data = new JSONObject();
            try {
                data.put(KEY_ACTIVE_DURATION, getDeltaTimeFromLxInit());
                data.put("success", success);
                data.put(KEY_DB_ERROR_MSG, errorMsg);
            } catch (Exception e) {
            }
            monitor(cmd, data, 100);
        }
    }

    public void sendDBOperateSuccess(String cmd) {
        sendDBOperate(cmd, 1, "");
    }

    public void sendEventReportError(String customTag, Throwable errorThrowable) {
        sendEventReportError(customTag, errorThrowable, (String) null);
    }

    /**
     * Only the first 200 characters of the stack trace are kept; error_msg is added only when
     * non-empty, and a null throwable leaves out both stack fields.
     */
    public void sendEventReportError(String customTag, Throwable errorThrowable, String errorMsg) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("custom_tag", customTag);
            if (errorThrowable != null) {
                String stackString = LogUtil.getThrowableStackTrace(errorThrowable);
                dataObj.put("error_stack", stackString.substring(0, Math.min(stackString.length(), 200)));
                dataObj.put("exception_msg", errorThrowable.toString());
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                dataObj.put("error_msg", errorMsg);
            }
        } catch (Exception e) {
        }
        monitor(LX_SDK_EVENT_REPORT_ERR, dataObj, 100);
    }

    public void sendEventReportError(String customTag, String errorMsg) {
        sendEventReportError(customTag, (Throwable) null, errorMsg);
    }

    /**
     * Sends no custom data; monitor still attaches the common fields to a fresh object.
     */
    public void sendGamePvMonitor() {
        monitor(LX_GAME_PV_EVENT, (JSONObject) null, 100);
    }

    /**
     * Failed requests go out with rate 100 and ordinary requests with rate 1; the response code is
     * -201 when the response is null.
     */
    public void sendOceanBlackListFailedRequest(Response<ResponseBody> responseRawBody) {
        monitor(OCEAN_BLACK_LIST_FAILED, 0, getResponseCode(responseRawBody), 0, 0, 0, (JSONObject) null, 100);
    }

    public void sendOceanBlackListRequest(Response<ResponseBody> responseRawBody) {
        monitor(OCEAN_BLACK_LIST, 0, getResponseCode(responseRawBody), 0, 0, 0, (JSONObject) null, 1);
    }

    public void sendOceanDownloadFailedRequest(Response<ResponseBody> responseRawBody) {
        monitor(OCEAN_DOWNLOAD_FAILED, 0, getResponseCode(responseRawBody), 0, 0, 0, (JSONObject) null, 100);
    }

    public void sendOceanDownloadRequest(Response<ResponseBody> responseRawBody) {
        monitor(OCEAN_DOWNLOAD, 0, getResponseCode(responseRawBody), 0, 0, 0, (JSONObject) null, 1);
    }

    public void sendRebuildDBMonitor(JSONObject dataObj) {
        monitor(LX_REBUILD_DB, dataObj, 100);
    }

    public void sendReportEventToJsonException(String errorMsg) {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_ERROR_MSG, errorMsg);
        } catch (Exception e) {
        }
        monitor(LX_SDK_REPORT_EVENT_TO_JSON, data, 100);
    }

    /**
     * Unlike raptorMonitorStage, sends on every call without per-date deduplication.
     */
    public void sendReportMonitor(String stage) {
        JSONObject data = new JSONObject();
        try {
            data.put("stage", stage);
            data.put(KEY_ACTIVE_DURATION, getDeltaTimeFromLxInit());
        } catch (Exception e) {
        }
        monitor(LX_SDK_REPORT_EVENT, data, 100);
    }

    /**
     * Reports counters collected in shared preferences since the previous call, then zeroes them;
     * runs only in the main process. The stat_launch_id and version fields are read before being
     * overwritten, so each report carries the values saved by the previous call, and empty strings
     * on the first.
     */
    public void sendUploadStat(Context context) {
        if (!ProcessUtils.isMainProcess(context)) {
            LogUtil.log("not main process, sendUploadStat abort");
            return;
        }
        String currentLaunchId = GlobalSeqCounterBuilder.getAppLauncherId();
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance(context);
        String preLaunchId = helper.getString("stat_launch_id", "");
        LogUtil.log("start sendUploadStat: pre " + preLaunchId + ", cur " + currentLaunchId);
        String[] statStringArray = {"track_count", "all_upload_count", "upload_count", "request_success_count", "request_failed_count", "first_response_success", "has_db_query_failed", "has_db_insert_failed", "has_db_delete_failed", "db_query_success_count", "db_query_failed_count", "db_insert_success_count", "db_insert_failed_count", "db_delete_success_count", "db_delete_failed_count", "db_query_data_count", "db_delete_success_data_count", "db_delete_failed_data_count"};
        String[] durationStringArray = {"request_rtt_duration", "first_request_active_duration", "first_response_active_duration", "last_request_active_duration", "stat_active_duration"};
        String[] autoDataStringArray = {"stat_launch_id", "stat_app_version", "stat_sdk_version"};
        String[] methordStringArray = {"writeEventAs", "writeEventAq", "writeAq", "switchToBg", "activityResume", "activityPause", "writeAutoPageView", "writeAutoPageDisappear", "writePageView", "writePageDisappear2", "writePageDisappear3", "mvWriteModuleEvent", "mcWriteModuleEvent", "scWriteModuleEvent", "boWriteModuleEvent", "commitEvs", "commitEvsCheckedValLab", "commitEvsCheckedOceanBlack", "commitEvsCheckedHighFlow", "commitEvsCheckedCategory", "commitEvsCheckedDoAssemble", "doReport", "doReportCheckedIsReportCacheEvent", "doReportCommitReport", "gzipContent_before", "gzipContent_after", "realReport", "failedList", "getEvent_true", "getEvent_false", "packageAndReport", "onPack_true", "onPack_false", "reportImpl", "reportImpl_true", "reportImpl_false", "writeEvent_before", "writeEvent_after"};
        JSONObject data = new JSONObject();
        // A read failure stops filling, but the partial data is still sent and every counter is
        // still reset below.
        try {
            for (String key : statStringArray) {
                data.put(key, helper.getInteger(key, 0));
            }
            for (String key2 : durationStringArray) {
                data.put(key2, helper.getLong(key2, 0L));
            }
            for (String key3 : autoDataStringArray) {
                data.put(key3, helper.getString(key3, ""));
            }
            for (String key4 : methordStringArray) {
                data.put(key4, helper.getString(key4, ""));
            }
            LogUtil.log("lxsdk_upload_stat: \n" + data);
        } catch (Exception e) {
        }
        // Counters are reset as soon as monitor returns, whether or not the report was queued.
        monitor(LX_SDK_UPLOAD_STAT, data, 100);
        for (String key5 : statStringArray) {
            helper.setInteger(key5, 0);
        }
        for (String key6 : durationStringArray) {
            helper.setLong(key6, 0L);
        }
        for (String key7 : methordStringArray) {
            helper.setString(key7, "");
        }
        // Saved for the next call, which reports them as the identity of the period being
        // summarized.
        helper.setString("stat_launch_id", currentLaunchId);
        helper.setString("stat_app_version", LXAppUtils.getVersionName(context));
        helper.setString("stat_sdk_version", "4.98.0");
    }

    /**
     * The monitor call sits inside the try, so an exception while building the object skips the
     * report entirely.
     */
    public void sendValLabError(String nt, String valCid, String valBid, JSONArray errorkeys) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("nt", nt);
            jsonObject.put("val_cid", valCid);
            jsonObject.put("val_bid", valBid);
            jsonObject.put(KEY_ERROR_KEYS, errorkeys);
            monitor(LX_SDK_EVENT_VAL_LAB_ERROR, jsonObject, 100);
        } catch (Exception e) {
        }
    }

    /**
     * Convenience overloads default to tunnel 0, response code 200, and zero sizes and duration.
     */
    public void monitor(String cmd, JSONObject dataObj, int sampleRate) {
        monitor(cmd, 0, 200, 0, 0, 0, dataObj, sampleRate, false);
    }

    public void monitor(String cmd, JSONObject dataObj, int sampleRate, boolean isDurationCmd) {
        monitor(cmd, 0, 200, 0, 0, 0, dataObj, sampleRate, isDurationCmd);
    }

    private void monitor(String cmd, int tunnel, int responseCode, int requestBodySize, int responseSize, int duration, JSONObject intlObject, int rate) {
        monitor(cmd, tunnel, responseCode, requestBodySize, responseSize, duration, intlObject, rate, false);
    }

    /**
     * Central path for every report. Outside the main process it returns; with no service yet it
     * tries initCatIfNecessary and drops this event. Otherwise it queues one task that merges the
     * common fields into intlObject on the executor thread, mutating the caller's object, then
     * calls pv4 with the wall-clock time; duration commands also flush the service.
     */
    private void monitor(final String cmd, final int tunnel, final int responseCode, final int requestBodySize, final int responseSize, final int duration, final JSONObject intlObject, final int rate, final boolean isDurationCmd) {
        if (!ProcessUtils.isMainProcess(Statistics.getContext())) {
            LogUtil.log("not main process, raptor report abort");
            return;
        }
        if (this.mLxMonitorService == null) {
            initCatIfNecessary();
            return;
        }
        if (this.mCatExecutorService != null) {
            this.mCatExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    LxMonitorManager.this.mLxMonitorService.pv4(System.currentTimeMillis(), cmd, 0, tunnel, responseCode, requestBodySize, responseSize, duration, "", LxMonitorManager.this.addCommonParam(intlObject).toString(), rate);
                    if (isDurationCmd) {
                        LxMonitorManager.this.mLxMonitorService.flush();
                    }
                }
            });
        }
    }

    /**
     * Holds the instance so it is built only when getInstance first touches this class.
     */
    public static class SingletonHolder {
        private static final LxMonitorManager INSTANCE = new LxMonitorManager();

        private SingletonHolder() {
        }
    }

    /**
     * Last reported outcome of one database command; starts as success with an empty message so an
     * initial success is not reported.
     */
    public static class DBError {
        public String mDBErrorMsg = "";
        public int mDBState = 1;

        public void updateData(int success, String errorMsg) {
            this.mDBState = success;
            this.mDBErrorMsg = errorMsg;
        }
    }
}
