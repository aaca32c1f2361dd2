/*
 * Posts a RequestBean as JSON to a OneId endpoint and pulls the returned unionId from the reply,
 * retrying with exponential backoff. postRequest checks connectivity and records session data in
 * OneIdCache. It then loops: each attempt gets a new request id and builds a POST call, which
 * becomes a signed PUT when requestType is "PUT". The call goes through ReportApiClient for URLs
 * ending in "android/update" and through RetrofitHolder otherwise, and the body is parsed. Monitor
 * events go to MonitorReporter through reportEvent and getRequestTypeName, and log entries
 * gathered in logsArray are submitted to OneIdLogger after the loop.
 */
package com.meituan.android.common.unionid.oneid.network;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.unionid.oneid.DeviceSessionProvider;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.android.common.unionid.oneid.log.OneIdLogger;
import com.meituan.android.common.unionid.oneid.monitor.MonitorReporter;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.common.unionid.oneid.util.RequestBean;
import com.meituan.android.common.unionid.oneid.util.RequestIdUtil;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.RequestBodyFactory;
import com.sankuai.meituan.retrofit2.NameValuePair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报
 */
public final class OneIdRequester {
    /**
     * Base of the backoff delay: attempt n (counting from 0) with no usable body waits 2^n times
     * this, so 500, 1000, 2000, 4000 and 8000 ms.
     */
    private static final int SLEEP_INTERVAL_MILLIS = 500;
    /**
     * Extra attempts after the first; with the post-increment loop test, tryTimes runs 0 to 4,
     * giving five sends in total.
     */
    private static final int MAX_RETRY_TIMES = 4;

    /**
     * 上报
     */
    public static Pair<String, String> postRequest(Context context, String url, RequestBean requestBean, String requestType,
                                                   int type) {
        // Stays null unless a response carries a "unionId" field; returned as the pair's first
        // element.
        String unionId = null;
        // Filled only for type 3; it is the pair's second element and stays empty otherwise.
        String oldUnionId = "";
        RequestBody requestBody;
        Call<ResponseBody> call = null;
        Response<ResponseBody> response = null;
        JSONObject switchJson = new JSONObject();
        CopyOnWriteArrayList<JSONObject> logsArray = new CopyOnWriteArrayList<>();
        boolean isNetWorkAvailable = AppUtil.getNetWorkAvailable(context);
        // With no network the attempt is only logged and reported with net_available false, and
        // null is returned instead of a Pair, so callers must handle null; the collected log
        // entries are not submitted on this path.
        if (!isNetWorkAvailable) {
            try {
                switchJson.put("net_available", false);
                logsArray.add(MonitorReporter.createLog(requestBean.statistics, true, "request" + requestBean.idType,
                        switchJson.toString()));
            } catch (JSONException je) {
                je.printStackTrace();
            }

            MonitorReporter.report(requestBean.statistics, getRequestTypeName(requestBean), 122, true, switchJson);
            return null;
        }
        try {
            switchJson.put("net_available", true);
        } catch (JSONException je) {
            je.printStackTrace();
        }

        // Reports the starting switch state (net_available true) once per call; type 2 calls skip
        // this monitoring.
        if (type != 2) {
            // Set origin switch status
            MonitorReporter.report(requestBean.statistics, getRequestTypeName(requestBean), 122, true, switchJson);
            logsArray.add(MonitorReporter.createLog(requestBean.statistics, true, "request" + requestBean.idType,
                    switchJson.toString()));
        }

        String sessionId = DeviceSessionProvider.getSessionId(context);
        int tryTimes = 0;
        int maxTryTimes = MAX_RETRY_TIMES;
        // type 为 2 时不重试
        if (type == 2) {
            // With zero extra attempts the do-while body still runs exactly once.
            maxTryTimes = 0;
        }

        String requestId = "";
        boolean isSharkTimeOut = false;

        // 保存本次会话 id，并把上次会话 id 及缓存的请求记录写入监控数据
        if (type != 2) {
            // Reads the previous session id stored for this idType and overwrites it with the
            // current one. It then attaches that old id, with the cached request-id list, to
            // monitor.sessionInfo, so the report describes the prior session.
            String keyName = RequestIdUtil.getRequestsKeyPrefix() + requestBean.idType;
            String saveKeyName = "last_session_id" + requestBean.idType;
            OneIdCache.getInstance(context);
            String lastSessionId = OneIdCache.storage.getString(saveKeyName, "");
            OneIdCache.getInstance(context);
            OneIdCache.storage.setString(saveKeyName, sessionId);
            OneIdCache.getInstance(context);
            String uuidArr = OneIdCache.storage.getString(keyName, "");
            // Session info is attached only when a monitor callback exists; if the cached list is
            // not a valid JSON array, the JSONException skips the sessionInfo assignment entirely.
            if (requestBean.statistics != null && requestBean.statistics.monitor != null
                    && requestBean.statistics.monitor.callback != null) {
                try {
                    JSONObject sessionJson = new JSONObject();
                    if (!TextUtils.isEmpty(uuidArr)) {
                        sessionJson.put("reqs", new JSONArray(uuidArr));
                    }
                    sessionJson.put("session_id", lastSessionId);
                    requestBean.statistics.monitor.sessionInfo = sessionJson;
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        }
        JSONArray durationArray = new JSONArray();
        do {
            try {
                // Each attempt gets a fresh request id, which is sent with the request and used in
                // that attempt's log and duration entries.
                requestId = RequestIdUtil.generateRequestId();
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (requestBean.latch != null) {
                            // On Android 10 and later, waits at most 50 ms per attempt for the
                            // latch before serializing the bean; the send goes ahead whether or
                            // not the wait completed.
                            requestBean.latch.await(50, TimeUnit.MILLISECONDS);
                        }
                    }
                    String requestJson = requestBean.toString();
                    requestBody = RequestBodyFactory.create("application/json;charset=UTF-8", requestJson.getBytes());
                    // Update URLs go through ReportApiClient and mark the attempt as shark in the
                    // response log; all other URLs use RetrofitHolder. In both branches a POST
                    // call is built first and replaced by a PUT carrying MTGuard signature headers
                    // when requestType is "PUT". A null signature map becomes an empty one, so
                    // putData always gets a map.
                    if (!TextUtils.isEmpty(url) && url.endsWith("android/update")) {
                        call = ReportApiClient.getInstance().api.postData(url, requestBody, requestId, sessionId,
                                requestBean.idType, "okhttp/3.12.12");

                        // 如果是PUT请求构造header
                        if ("PUT".equals(requestType)) {
                            Map<String, String> header = MTGuard.requestSignatureForBabelV4(
                                    requestType, url, "okhttp/3.12.12", "UTF-8", "application/json;charset=UTF-8",
                                    requestJson.getBytes());
                            if (header == null) {
                                header = new HashMap<>();
                            }
                            call = ReportApiClient.getInstance().api.putData(url, requestBody, requestId,
                                    sessionId, requestBean.idType, "okhttp/3.12.12", header);
                        }
                        isSharkTimeOut = true;
                    } else {
                        call = RetrofitHolder.getInstance().api.postData(url, requestBody, requestId, sessionId,
                                requestBean.idType, "okhttp/3.12.12");

                        // 如果是PUT请求构造header
                        if ("PUT".equals(requestType)) {
                            Map<String, String> header = MTGuard.requestSignatureForBabelV4(
                                    requestType, url, "okhttp/3.12.12", "UTF-8", "application/json;charset=UTF-8",
                                    requestJson.getBytes());
                            if (header == null) {
                                header = new HashMap<>();
                            }
                            call = RetrofitHolder.getInstance().api.putData(url, requestBody, requestId,
                                    sessionId, requestBean.idType, "okhttp/3.12.12", header);
                        }
                    }

                    // 发送
                    response = call.clone().execute();
                    // After execute returns, calls other than type 2 report through reportEvent
                    // with an empty message; failures below report the exception message instead.
                    if (type != 2) {
                        reportEvent(requestBean, "");
                    }

                    appendDuration(durationArray, requestId, requestBean);
                } catch (Exception e) {
                    // Any exception while building or executing the call is logged and reported
                    // without leaving the loop, and the attempt continues to the response checks
                    // below.
                    e.printStackTrace();
                    logsArray.add(MonitorReporter.createLog(requestBean.statistics, false,
                            "request" + requestBean.idType, e.getMessage()));
                    appendDuration(durationArray, requestId, requestBean);
                    reportEvent(requestBean, e.getMessage());
                }

                String duration = "";
                ResponseBody body = null;
                // A body is taken only from a 200 response; any other code leaves body null, which
                // leads to the backoff wait below. The M-SHARK-DURATION header value, if present,
                // is kept for the response log.
                if (response != null) {
                    if (200 == response.code()) {
                        body = response.body();
                        for (NameValuePair header : response.headers()) {
                            if ("M-SHARK-DURATION".equals(header.name)) {
                                duration = header.value;
                                break;
                            }
                        }
                        response.url();
                        response.code();
                    }
                }

                // Logged for every response, non-200 codes included, together with the attempt
                // number tryTimes.
                if (response != null) {
                    // Set response info
                    JSONObject response_info = new JSONObject();
                    response_info.put("code", response.code());
                    response_info.put("requestId", requestId);
                    response_info.put("shark", isSharkTimeOut ? 1 : 0);
                    response_info.put("sharkDuration", duration);
                    response_info.put("tryTimes", tryTimes);
                    logsArray.add(MonitorReporter.createLog(requestBean.statistics, true,
                            "response" + requestBean.idType, response_info.toString()));
                }

                // Set origin result
                if (body != null) {
                    String result;
                    // A failure while reading the body is not caught by the inner handler; it ends
                    // the loop through the outer Throwable catch.
                    result = body.string();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("message")) {
                            String message = jsonObject.optString("message");
                            // A "not processing" message stops all retries at once.
                            if (!TextUtils.isEmpty(message) && "not processing".equals(message)) {
                                break;
                            }
                        }
                        if (jsonObject.has("data")) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            // Only type 3 reads oldUnionId; a non-empty value is reported to the
                            // monitor.
                            if (type == 3 && dataObj.has("oldUnionId")) {
                                oldUnionId = dataObj.optString("oldUnionId");
                                if (!TextUtils.isEmpty(oldUnionId)) {
                                    JSONObject oldDpIdJson = new JSONObject();
                                    try {
                                        oldDpIdJson.put("oldUnionid", oldUnionId);
                                    } catch (JSONException je) {
                                        je.printStackTrace();
                                    }
                                    MonitorReporter.report(requestBean.statistics, getRequestTypeName(requestBean),
                                            122, false, oldDpIdJson);
                                }
                            }
                            if (dataObj.has("unionId")) {
                                // Only a non-empty unionId ends the loop. An empty one is logged
                                // and kept, and because body was not null, the next attempt starts
                                // at once without the backoff wait.
                                unionId = dataObj.getString("unionId");
                                logsArray.add(MonitorReporter.createLog(requestBean.statistics, false,
                                        "request" + requestBean.idType, unionId));
                                if (!TextUtils.isEmpty(unionId)) {
                                    MonitorReporter.report(
                                            requestBean.statistics, getRequestTypeName(requestBean),
                                            122, false, MonitorReporter.buildUnionIdJson(unionId));
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a non-object "data" lands here: the error is logged
                        // and reported, and the loop retries at once without sleeping.
                        e.printStackTrace();
                        reportEvent(requestBean, e.getMessage());
                        JSONObject exceptionJson = new JSONObject();
                        exceptionJson.put("requestId", requestId);
                        exceptionJson.put("errmsg", e.getMessage());
                        logsArray.add(MonitorReporter.createLog(requestBean.statistics, false,
                                "request" + requestBean.idType, exceptionJson.toString()));
                    }
                } else {
                    // 没有响应体时按指数退避等待后重试
                    call = call.clone();
                    // Exponential backoff: 500 ms after attempt 0, doubling to 8000 ms after
                    // attempt 4. The sleep also runs after the final attempt, and after the single
                    // type-2 attempt, before the loop exits.
                    Thread.sleep((long) Math.pow(2, tryTimes) * SLEEP_INTERVAL_MILLIS);
                }
            } catch (Throwable t) {
                // Any Throwable that escapes the attempt is logged and ends all retries. This
                // includes a JSONException from response_info, a failure reading the body and an
                // interrupted sleep.
                t.printStackTrace();
                reportEvent(requestBean, t.getMessage());
                JSONObject exceptionJson = new JSONObject();
                try {
                    exceptionJson.put("requestId", requestId);
                    exceptionJson.put("errmsg", t.getMessage());
                } catch (JSONException ignored) {
                }

                logsArray.add(MonitorReporter.createLog(requestBean.statistics, false,
                        "request" + requestBean.idType, exceptionJson.toString()));
                break;
            }
        } while (tryTimes++ < maxTryTimes);
        // Collected logs are submitted only for update and register URLs; for any other URL they
        // are dropped.
        if (!TextUtils.isEmpty(url) && url.endsWith("android/update")) {
            OneIdLogger.getInstance(context).submitLogs(logsArray, "update-network-log", true);
        } else if (!TextUtils.isEmpty(url) && url.endsWith("android/register")) {
            OneIdLogger.getInstance(context).submitLogs(logsArray, "register-network-log", true);
        }
        // unionId is null when no attempt returned one; oldUnionId is empty unless a type 3 call
        // received it.
        return new Pair<>(unionId, oldUnionId);
    }

    /**
     * 间隔耗时
     */
    public static void appendDuration(JSONArray durationArray, String requestId, RequestBean requestBean) {
        try {
            // Records milliseconds since monitor.startTime on the uptime clock. For example,
            // startTime 10000 and uptime 10350 give a duration of 350. Nothing is appended when
            // statistics or monitor is null.
            if (requestBean.statistics != null && requestBean.statistics.monitor != null) {
                JSONObject obj = new JSONObject();
                obj.put("requestId", requestId);
                obj.put("duration", SystemClock.uptimeMillis() - requestBean.statistics.monitor.startTime);
                durationArray.put(obj);
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * 返回上报接口名
     */
    public static String getRequestTypeName(RequestBean requestBean) {
        String type = "";
        // Maps idType "1", "2" and "4" to monitor names, and any other value to an empty string; a
        // null idType throws NullPointerException from the string switch.
        switch (requestBean.idType) {
            case "1":
                type = "unionId";
                break;
            case "2":
                type = "dpid";
                break;
            case "4":
                type = "uuid";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Set statistic info
     */
    public static void reportEvent(RequestBean requestBean, String msg) {
        // Every call sends a failure result built from buildErrorJson(msg) with -1L, including the
        // empty-message call made after a sent request.
        MonitorReporter.reportResult(requestBean.statistics, getRequestTypeName(requestBean), 122, false,
                MonitorReporter.buildErrorJson(msg), -1L);
    }
}
