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
    /**
     * Every click event is written under this page id. Page views use the caller's cid instead.
     */
    private static final String CID = "c_passport";

    /**
     * "-999" until a scene is set; buildLoginParams sends it as scene_type. Events read whatever
     * value was last written.
     */
    public Object sceneType = "-999";

    public static PassportReporter getInstance() {
        return INSTANCE;
    }

    /** The name a login type is reported under; an unknown type is "-999". */
    public static String getLoginTypeName(String type) {
        // Null or empty gives "-999", the value these events use for anything missing. Any other
        // type is sent as given.
        return TextUtils.isEmpty(type) ? "-999" : type;
    }

    /** The SIM operator's name, or "-999" when there is none to read. */
    public static String getOperatorInfo() {
        // Before a context is set there is no operator to read.
        Context context = ContextHolder.context;
        if (context == null) {
            return "-999";
        }
        // With no SIM, getSimOperatorName gives "", which also becomes "-999".
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getSimOperatorName();
        return TextUtils.isEmpty(name) ? "-999" : name;
    }

    public static String getOperatorType() {
        // This is the operator's name, not a numeric type, and the same value as getOperatorInfo.
        return getOperatorInfo();
    }

    public static void appendAction(String action, Map<String, Object> values) {
        // This replaces any action already in the map.
        values.put("action", action);
    }

    /**
     * Every login event starts from login_type and operator_type. The operator is read again on
     * each call.
     */
    public static HashMap<String, Object> createParams(String loginType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_type", getLoginTypeName(loginType));
        params.put("operator_type", getOperatorType());
        return params;
    }

    public static HashMap<String, Object> getBaseParams(String loginType) {
        // This is the same as createParams: it has no scene_type, unlike buildLoginParams.
        return createParams(loginType);
    }

    public HashMap<String, Object> buildLoginParams(String loginType) {
        HashMap<String, Object> params = createParams(loginType);
        // scene_type is added on top, and sent as "-999" until sceneType is set.
        params.put("scene_type", sceneType);
        return params;
    }

    /** Reports that the login page was left, and how (the exit type). */
    public static void reportExit(Context context, int exitType) {
        HashMap<String, Object> params = new HashMap<>();
        // exit_type alone is sent, with no login type or operator.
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
        // Before Statistics is set up, the page view is never written.
        if (Statistics.isInitialized()) {
            // Page views go under the caller's cid and with no page object.
            Statistics.getChannel("group").writePageView(AppUtil.generatePageInfoKey(null), cid, params);
        }
    }

    public void reportLoginResult(int code, Context context, String loginType, String action) {
        write(context, "login_result", resultParams(code, loginType, action));
    }

    public void reportLoginSuccess(int code, Context context, String loginType, String action) {
        write(context, "login_success", resultParams(code, loginType, action));
    }

    /** Reports a click on a resume prompt, with its source page, time code and source tag. */
    public void reportClick(Context context, String source, String timeCode, int sourceTag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("time_code", timeCode);
        params.put("source_tag", sourceTag);
        write(context, "resume_click", params);
    }

    /** The status a button click is reported with; an empty one is "-999". */
    public String getStatus(String status) {
        return TextUtils.isEmpty(status) ? "-999" : status;
    }

    /** Reports a click on a login page's button, with the button's name and the page's status. */
    public void trackButtonClick(Context context, String buttonName, String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("button_name", buttonName);
        // getStatus is not applied here, so an empty status is sent empty.
        params.put("status", status);
        write(context, "button_click", params);
    }

    /*
     * Events of a login step with a code (1 for success, else the server's error code), for a
     * login type (or source page) and an action (or scene).
     */
    public void reportLoginStep(int code, Context context, String loginType, String action) {
        // Same values as every result event; see resultParams for an example.
        write(context, "login_step", resultParams(code, loginType, action));
    }

    public void reportLoginError(int code, Context context, String loginType, String action) {
        write(context, "login_error", resultParams(code, loginType, action));
    }

    public void reportError(int code, Context context, String loginType, String action) {
        write(context, "login_error_code", resultParams(code, loginType, action));
    }

    /** An error shown to the user on a login page, with its code. */
    public void showError(int code, Context context, String loginType, String action) {
        write(context, "login_error_show", resultParams(code, loginType, action));
    }

    public void reportFailure(int code, Context context, String loginType, String action) {
        write(context, "login_failure", resultParams(code, loginType, action));
    }

    public void reportResult(int code, Context context, String loginType, String action) {
        write(context, "verify_result", resultParams(code, loginType, action));
    }

    public void reportStatistics(int code, Context context, String loginType, String action) {
        write(context, "login_statistics", resultParams(code, loginType, action));
    }

    public void reportNotify(int code, Context context, String loginType, String action) {
        write(context, "login_notify", resultParams(code, loginType, action));
    }

    public void reportExtraLoginResult(int code, Context context, String loginType, String action) {
        write(context, "login_extra_result", resultParams(code, loginType, action));
    }

    public void reportIdentifyVerification(int code, Context context, String loginType, String action) {
        write(context, "identify_verification", resultParams(code, loginType, action));
    }

    public void reportVerifyStep(int code, Context context, String loginType, String action) {
        write(context, "verify_step", resultParams(code, loginType, action));
    }

    public void reportVerifyResult(int code, Context context, String loginType, String action) {
        write(context, "resume_verify_result", resultParams(code, loginType, action));
    }

    public void reportResumeError(int code, Context context, String loginType, String action) {
        write(context, "resume_error", resultParams(code, loginType, action));
    }

    public void reportErrorCode(int code, Context context, String loginType, String action) {
        write(context, "resume_error_code", resultParams(code, loginType, action));
    }

    public void reportBindPhoneError(int code, Context context, String loginType, String action) {
        write(context, "bind_phone_error", resultParams(code, loginType, action));
    }

    public void reportBindPhoneEntry(int code, Context context, String loginType, String action) {
        write(context, "bind_phone_entry", resultParams(code, loginType, action));
    }

    public void report(int code, Context context, String loginType, String action) {
        write(context, "resume_request_code", resultParams(code, loginType, action));
    }

    /** A login page's choice (agreement state, login button), with whether it was on. */
    public void reportLoginClick(Context context, boolean checked, String loginMethod) {
        // This writes login_click with checkbox_state and login_method. The overload taking a
        // String writes the same event with login and scene values instead.
        write(context, "login_click", checkParams(checked, loginMethod));
    }

    public void reportAgreementState(Context context, boolean checked, String loginMethod) {
        write(context, "agreement_state", checkParams(checked, loginMethod));
    }

    public void reportLoginButtonClick(Context context, boolean checked, String loginMethod) {
        write(context, "login_button_click", checkParams(checked, loginMethod));
    }

    private static HashMap<String, Object> checkParams(boolean checked, String loginMethod) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("checkbox_state", checked ? 1 : 0);
        params.put("login_method", loginMethod);
        return params;
    }

    /** A login page's action for a login type. */
    public void reportLoginClick(Context context, String loginType, String action) {
        // The same event name as the boolean overload, but with login_type, operator_type,
        // scene_type and action. The argument types decide which one runs.
        write(context, "login_click", actionParams(loginType, action));
    }

    public void reportLoginMethod(Context context, String loginType, String action) {
        write(context, "login_method", actionParams(loginType, action));
    }

    public void reportLoginAction(Context context, String loginType, String action) {
        write(context, "login_action", actionParams(loginType, action));
    }

    public void reportLogin(Context context, String loginType, String action) {
        write(context, "login", actionParams(loginType, action));
    }

    public void reportLoginMode(Context context, String loginType, String action) {
        // This writes login_mode with the login values and action. The int overload writes the
        // same event with only login_mode.
        write(context, "login_mode", actionParams(loginType, action));
    }

    /** The login mode a page was left in (3 the password page, 2 the others). */
    public void reportLoginMode(Context context, int loginMode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_mode", loginMode);
        write(context, "login_mode", params);
    }

    /** The order the login ways are offered in; -999, as the recommend page reports it, when none is set. */
    public static int getSortType() {
        // This is always -999; nothing here sets another order.
        return -999;
    }

    public static void reportCheckboxClick(Context context, String checkboxState, String loginType) {
        HashMap<String, Object> params = createParams(loginType);
        // checkbox_state is sent here as the given String, where the other events send 1 or 0.
        params.put("checkbox_state", checkboxState);
        write(context, "checkbox_click", params);
    }

    private HashMap<String, Object> actionParams(String loginType, String action) {
        HashMap<String, Object> params = buildLoginParams(loginType);
        params.put("action", action);
        return params;
    }

    /** The identity check's answer (yes or no) for a login type. */
    public void reportChoice(String choice, String loginType) {
        HashMap<String, Object> params = buildLoginParams(loginType);
        params.put("choice", choice);
        // No context is passed, so the page key is made from null.
        write(null, "identify_choice", params);
    }

    /** A status of the phone number's owner that the identity check met. */
    public void reportStatus(String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        // This writes identify_status with status alone. The int overload writes the same event
        // with the result values.
        write(null, "identify_status", params);
    }

    /** The status the identity check ended in (1, or the server's code), for a login type and action. */
    public void reportStatus(int code, Context context, String loginType, String action) {
        write(context, "identify_status", resultParams(code, loginType, action));
    }

    /** The identity check's page was set up, with the code that led to it. */
    public void setup(int code, Context context, String loginType, String action) {
        write(context, "identify_setup", resultParams(code, loginType, action));
    }

    /** The user agreed to the terms on a page, by the named button. */
    public void trackAgreement(Context context, String loginTypeName, String buttonName) {
        HashMap<String, Object> params = buildLoginParams(loginTypeName);
        params.put("button_name", buttonName);
        write(context, "agreement_accept", params);
    }

    /** A button of the bind-phone stay-or-leave dialog was clicked, on the given page. */
    public static void reportRetainDialogClick(Context context, String loginTypeName, String buttonName,
                                               com.meituan.passport.bindphone.BindPhonePageType page) {
        HashMap<String, Object> params = createParams(loginTypeName);
        params.put("button_name", buttonName);
        // A null page is reported as "-999".
        params.put("page", page == null ? "-999" : page.pageName);
        write(context, "retain_dialog_click", params);
    }

    /** The token refresh's outcome. */
    public void reportRefreshResult(int result, Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("result", result);
        write(context, "refresh_token_result", params);
    }

    /**
     * This is static and has no scene_type, unlike the instance result events.
     */
    public static void reportTokenState(int state, Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", state);
        write(context, "token_state", params);
    }

    /** A login page shown, with its page type and sort. */
    public void reportPageShow(Context context, int pageType, int sortType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_type", pageType);
        params.put("sort_type", sortType);
        write(context, "page_show", params);
    }

    /** The confirmation a resumed login starts, on the error that asked for it. */
    public void reportConfirmStart(Context context, String sourcePage, int code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", sourcePage);
        params.put("code", code);
        write(context, "confirm_start", params);
    }

    /** An SMS code sent to the number. */
    public void reportSmsSent(Context context, String phoneNumber, String countryCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("country_code", countryCode);
        // Only whether a number was given, 1 or 0, is sent; the number itself is not.
        params.put("sent", TextUtils.isEmpty(phoneNumber) ? 0 : 1);
        write(context, "sms_sent", params);
    }

    private HashMap<String, Object> resultParams(int code, String loginType, String action) {
        // For example, reportLoginStep(1, context, "", "x") sends login_type "-999", the operator,
        // scene_type, code 1 and action "x".
        HashMap<String, Object> params = buildLoginParams(loginType);
        params.put("code", code);
        params.put("action", action);
        return params;
    }

    /** Reports an action taken on the SMS code page: 1 the login dialog, 2 help, 3 another way to log in. */
    public void recordAction(int action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", action);
        write(null, "dynamic_login_action", params);
    }

    /**
     * Every event is written here as a click on the "group" channel under CID, and page may be
     * null. Before Statistics is set up, nothing is written.
     */
    private static void write(Object page, String event, HashMap<String, Object> params) {
        if (Statistics.isInitialized()) {
            Statistics.getChannel("group").writeModelClick(AppUtil.generatePageInfoKey(page), event, params, CID);
        }
    }
}
