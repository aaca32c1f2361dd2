package com.meituan.passport.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.sankuai.meituan.location.collector.utils.ContextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The login SDK's analytics: each login step, result and choice goes to the "group" channel as an
 * event named for the step, with the login type and the operator among its values.
 */
public final class PassportReporter {
    private static final PassportReporter INSTANCE = new PassportReporter();
    private static final String CID = "c_passport";

    public Object sceneType = "-999";

    public static PassportReporter getInstance() {
        return INSTANCE;
    }

    /** The name a login type is reported under; an unknown type is "-999". */
    public static String getLoginTypeName(String type) {
        return TextUtils.isEmpty(type) ? "-999" : type;
    }

    /** The SIM operator's name, or "-999" when there is none to read. */
    public static String getOperatorInfo() {
        Context context = ContextHolder.context;
        if (context == null) {
            return "-999";
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getSimOperatorName();
        return TextUtils.isEmpty(name) ? "-999" : name;
    }

    public static String getOperatorType() {
        return getOperatorInfo();
    }

    public static void appendAction(String action, Map<String, Object> values) {
        values.put("action", action);
    }

    public static HashMap<String, Object> createParams(String loginType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_type", getLoginTypeName(loginType));
        params.put("operator_type", getOperatorType());
        return params;
    }

    public static HashMap<String, Object> getBaseParams(String loginType) {
        return createParams(loginType);
    }

    public HashMap<String, Object> buildLoginParams(String loginType) {
        HashMap<String, Object> params = createParams(loginType);
        params.put("scene_type", sceneType);
        return params;
    }

    /** Reports that the login page was left, and how (the exit type). */
    public static void reportExit(Context context, int exitType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("exit_type", exitType);
        write(context, "login_exit", params);
    }

    public void reportLoginEvent(Context context, boolean agreed, String loginMethod) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("checkbox_state", agreed ? 1 : 0);
        params.put("login_method", loginMethod);
        write(context, "login_event", params);
    }

    public void reportPageView(String loginTypeName, String cid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_type", loginTypeName);
        params.put("operator_type", getOperatorType());
        if (Statistics.isInitialized()) {
            Statistics.getChannel("group").writePageView(AppUtil.generatePageInfoKey(null), cid, params);
        }
    }

    public void reportLoginResult(int code, Context context, String loginType, String action) {
        write(context, "login_result", resultParams(code, loginType, action));
    }

    public void reportLoginSuccess(int code, Context context, String loginType, String action) {
        write(context, "login_success", resultParams(code, loginType, action));
    }

    /** The status a button click is reported with; an empty one is "-999". */
    public String getStatus(String status) {
        return TextUtils.isEmpty(status) ? "-999" : status;
    }

    /** Reports a click on a login page's button, with the button's name and the page's status. */
    public void trackButtonClick(Context context, String buttonName, String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("button_name", buttonName);
        params.put("status", status);
        write(context, "button_click", params);
    }

    private HashMap<String, Object> resultParams(int code, String loginType, String action) {
        HashMap<String, Object> params = buildLoginParams(loginType);
        params.put("code", code);
        params.put("action", action);
        return params;
    }

    private static void write(Object page, String event, HashMap<String, Object> params) {
        if (Statistics.isInitialized()) {
            Statistics.getChannel("group").writeModelClick(AppUtil.generatePageInfoKey(page), event, params, CID);
        }
    }
}
