package com.meituan.passport.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dianping.networklog.Logan;
import com.dianping.sdk.pike.util.SnackbarHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.common.horn.ConfigChangeHandler;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.locate.provider.ProviderTask;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.metrics.exitinfo.BackgroundTask;
import com.meituan.passport.IdentifyVerifyFragment;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.PassportConfig;
import com.meituan.passport.PassportManager;
import com.meituan.passport.UserCenter;
import com.meituan.passport.api.AccountApi;
import com.meituan.passport.api.AccountApiFactory;
import com.meituan.passport.api.IPassportProvider;
import com.meituan.passport.interfaces.PassportMarker;
import com.meituan.passport.interfaces.SecondaryPassportMarker;
import com.meituan.passport.login.LoginPage;
import com.meituan.passport.outer.OuterLoginHelper;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.plugins.PluginValueProvider;
import com.meituan.passport.pojo.User;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.gn.android.intermedia.AttributeIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.gn.android.intermedia.StyleRes;
import com.sankuai.meituan.library.LibraryMarker;
import com.sankuai.meituan.location.collector.utils.ContextHolder;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;
import com.sankuai.android.jarvis.Jarvis;

import unnamed.ComposeHelpers;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class LoginUtils {
    public static final String[] logTags = {"Passport"};

    public static boolean enableLogoutWhenCheckTimeOut;

    public static boolean recommendShowAgreement;

    public static boolean networkChangeIsCouldGetPhoneNum;

    public static boolean concurrentPreloginEnabled;

    public static volatile boolean disableLoginProcessMonitor;

    public static volatile boolean disableLoginViewTimeMonitor;

    public static boolean hornRegistered;

    public static boolean yodaStyleResolved;

    public static boolean hasYodaAttributes;

    public static DisplayMetrics displayMetrics;

    public static boolean spareSwitch;

    public static boolean backupSwitch;

    public static boolean extraSwitch;

    /**
     * Returns null for null or empty input and for text that is not a JSON object, such as an
     * array or malformed JSON, so callers must handle null. applyLoginConfig accepts null
     * directly.
     */
    public static JsonObject parseConfigJson(String configJson) {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                return new JsonParser().parse(configJson).getAsJsonObject();
            } catch (Exception e) {
                logPassport("parseConfigResult", "Exception e=" + e, "");
                return null;
            }
        }
        return null;
    }

    public static JsonObject parseOtherConfigJson(String configJson) {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                return new JsonParser().parse(configJson).getAsJsonObject();
            } catch (Exception e) {
                logPassport("parseConfigResult", "Exception e=" + e, "");
                return null;
            }
        }
        return null;
    }

    public static void registerCommonHorn() {
        // Registration is one-shot per process. The flag is set before the cached config is
        // applied, so a nested call through isLoginProcessMonitorDisabled returns at once instead
        // of registering twice.
        if (hornRegistered) {
            return;
        }
        hornRegistered = true;
        logPassport("CommonHornUtils.registerHorn", "", "");

        // The cached config is applied first so the static switches hold the last known values
        // before any change callback arrives from the registered handler.
        String commonHorn = Horn.accessCache("accountCommonLoginConfig_Android");
        applyLoginConfig(parseConfigJson(commonHorn));

        Horn.register("accountCommonLoginConfig_Android", new ConfigChangeHandler(11));
    }

    /**
     * Registers the common config on first use, so the returned flag reflects any cached value
     * rather than the default false.
     */
    public static boolean isLoginProcessMonitorDisabled() {
        if (hornRegistered) {
            return disableLoginProcessMonitor;
        }

        logPassport("HornUtils.getDisableLoginProcessMonitor",
                ",disableLoginProcessMonitor=" + disableLoginProcessMonitor, "");
        registerCommonHorn();

        return disableLoginProcessMonitor;
    }

    /**
     * Each key is read on its own: a missing key leaves its static field unchanged, and a key
     * whose value is not a boolean is logged and skipped without affecting the other keys. A null
     * object changes nothing.
     */
    public static void applyLoginConfig(JsonObject parseResult) {
        if (parseResult != null && parseResult.get("disableCustomWeixinType") != null) {
            try {
                parseResult.get("disableCustomWeixinType").getAsBoolean();
                SkyeyeConfig.report();
            } catch (Exception e) {
                logPassport("parseConfig", "shouldDisableWeixinType Exception e=" + e, "");
            }
        }

        if (parseResult != null && parseResult.get("enableLogoutWhenCheckTimeOut") != null) {
            try {
                enableLogoutWhenCheckTimeOut = parseResult.get("enableLogoutWhenCheckTimeOut").getAsBoolean();
                SkyeyeConfig.report();
            } catch (Exception e) {
                logPassport("parseConfig", "enableLogoutTimeOut Exception e=" + e, "");
            }
        }

        if (parseResult != null && parseResult.get("recommendShowAgreement") != null) {
            try {
                recommendShowAgreement = parseResult.get("recommendShowAgreement").getAsBoolean();
                SkyeyeConfig.report();
            } catch (Exception e) {
                logPassport("parseConfig", "recommendShowAgreement Exception e=" + e, "");
            }
        }

        if (parseResult != null && parseResult.get("disableLoginProcessMonitor") != null) {
            try {
                disableLoginProcessMonitor = parseResult.get("disableLoginProcessMonitor").getAsBoolean();
                SkyeyeConfig.report();
            } catch (Exception e) {
                logPassport("parseConfig", "disableLoginProcessMonitor Exception e=" + e, "");
            }
        }

        if (parseResult != null && parseResult.get("disableLoginViewTimeMonitor") != null) {
            try {
                disableLoginViewTimeMonitor = parseResult.get("disableLoginViewTimeMonitor").getAsBoolean();
                SkyeyeConfig.report();
            } catch (Exception e) {
                logPassport("parseConfig", "disableLoginViewTimeMonitor Exception e=" + e, "");
            }
        }
    }

    /**
     * Same per-key rules as applyLoginConfig; absent or non-boolean values leave the current state
     * as is.
     */
    public static void applyOtherConfig(JsonObject parseResult) {
        if (parseResult != null && parseResult.get("networkChangeIsCouldGetPhoneNum") != null) {
            try {
                networkChangeIsCouldGetPhoneNum = parseResult.get("networkChangeIsCouldGetPhoneNum").getAsBoolean();
                SkyeyeConfig.report();
            } catch (Exception e) {
                logPassport("parseOther", "NETWORK_CHANGE Exception e=" + e, "");
            }
        }

        if (parseResult != null && parseResult.get("enableConcurrentPrelogin") != null) {
            try {
                parseResult.get("enableConcurrentPrelogin").getAsBoolean();
                SkyeyeConfig.report();
            } catch (Exception e) {
                logPassport("parseOther", "CONCURRENT_PRELOGIN Exception e=" + e, "");
            }
        }
    }

    /**
     * Null is ignored, and close failures are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static AccountApi createAccountApi() {
        return AccountApiFactory.getInstance().create();
    }

    /**
     * Log line format is "Passport, <method>, <responseCode>, <message>". For example,
     * ("hasSimCard", "result = true", "") gives "Passport, hasSimCard, result = true, ".
     */
    public static void logPassport(String method, String responseCode, String message) {
        StringBuilder writeLogBuilder = new StringBuilder();

        writeLogBuilder.append("Passport");
        writeLogBuilder.append(", ");
        writeLogBuilder.append(method);
        writeLogBuilder.append(", ");
        writeLogBuilder.append(responseCode);
        writeLogBuilder.append(", ");
        writeLogBuilder.append(message);

        String writeLog = writeLogBuilder.toString();
        Logan.w(writeLog, 0x39, logTags);
    }

    /**
     * Returns null when there is no view or context. Callers must check before calling show().
     */
    public static SnackbarHolder createViewSnackbar(View view, String message) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        if (context == null) {
            return null;
        }
        SnackbarHolder snackbarHolder = new SnackbarHolder(view, message, 0);
        snackbarHolder.setTextColor2(PassportUtils.getColor(android.R.color.white, context));
        return snackbarHolder;
    }

    /**
     * Unlike createViewSnackbar, there is no null check, so the activity must be non-null.
     */
    public static SnackbarHolder createActivitySnackbar(Activity activity, String message) {
        SnackbarHolder snackbarHolder = new SnackbarHolder(activity, message, 0);
        snackbarHolder.setTextColor2(PassportUtils.getColor(android.R.color.white, activity));
        return snackbarHolder;
    }

    /**
     * Returns false when the privacy-wrapped telephony manager cannot be created. Any SIM state
     * other than ABSENT, including unknown or locked, counts as having a SIM.
     */
    public static boolean hasSimCard(Context context) {
        MtTelephonyManager telephonyManager;
        try {
            telephonyManager = Privacy.createTelephonyManager(context, "com.meituan.passport:library");
        } catch (Exception e) {
            logPassport("hasSimCard", e.getMessage(), "");
            telephonyManager = null;
        }
        if (telephonyManager == null) {
            return false;
        }

        boolean hasSimCard;
        int simState = telephonyManager.getSimState();
        hasSimCard = simState != TelephonyManager.SIM_STATE_ABSENT;

        logPassport("hasSimCard", "result = " + hasSimCard, "");

        return hasSimCard;
    }

    /**
     * Throws ClassCastException when a SecondaryPassportMarker is registered under
     * "passport.operatorlogin". A loader failure or an empty list returns normally.
     */
    public static void assertNoOperatorLoginService() {
        List<SecondaryPassportMarker> marks = null;
        try {
            marks = ServiceLoader.load(SecondaryPassportMarker.class,
                    "passport.operatorlogin", null);
        } catch (Exception ignored) {
        }
        if (!CollectionUtils.isEmpty(marks) && marks.size() > 0) {
            SecondaryPassportMarker secondaryPassportMarker = marks.get(0);
            if (secondaryPassportMarker != null) {
                throw new ClassCastException();
            }
        }
    }

    public static void assertNoOperatorLoginProvider() {
        List<SecondaryPassportMarker> marks = null;
        try {
            marks = ServiceLoader.load(SecondaryPassportMarker.class,
                    "passport.operatorlogin", null);
        } catch (Exception ignored) {
        }
        if (!CollectionUtils.isEmpty(marks) && marks.size() > 0) {
            SecondaryPassportMarker secondaryPassportMarker = marks.get(0);
            if (secondaryPassportMarker != null) {
                throw new ClassCastException();
            }
        }
    }

    public static void assertNoOperatorLoginLoader() {
        List<SecondaryPassportMarker> marks = null;
        try {
            marks = ServiceLoader.load(SecondaryPassportMarker.class,
                    "passport.operatorlogin", null);
        } catch (Exception ignored) {
        }
        if (!CollectionUtils.isEmpty(marks) && marks.size() > 0) {
            SecondaryPassportMarker secondaryPassportMarker = marks.get(0);
            if (secondaryPassportMarker != null) {
                throw new ClassCastException();
            }
        }
    }

    public static void assertNoOperatorLoginHandler() {
        List<SecondaryPassportMarker> marks = null;
        try {
            marks = ServiceLoader.load(SecondaryPassportMarker.class,
                    "passport.operatorlogin", null);
        } catch (Exception ignored) {
        }
        if (!CollectionUtils.isEmpty(marks) && marks.size() > 0) {
            SecondaryPassportMarker secondaryPassportMarker = marks.get(0);
            if (secondaryPassportMarker != null) {
                throw new ClassCastException();
            }
        }
    }

    public static void assertNoOperatorLoginBinder() {
        List<SecondaryPassportMarker> marks = null;
        try {
            marks = ServiceLoader.load(SecondaryPassportMarker.class,
                    "passport.operatorlogin", null);
        } catch (Exception ignored) {
        }
        if (!CollectionUtils.isEmpty(marks) && marks.size() > 0) {
            SecondaryPassportMarker secondaryPassportMarker = marks.get(0);
            if (secondaryPassportMarker != null) {
                throw new ClassCastException();
            }
        }
    }

    /**
     * Throws ClassCastException when a PassportMarker is registered under "passport.oauthlogin". A
     * loader failure or an empty list returns normally.
     */
    public static void assertNoOauthLoginService() {
        List<PassportMarker> markList = null;
        try {
            markList = ServiceLoader.load(PassportMarker.class,
                    "passport.oauthlogin", null);
        } catch (Exception ignored) {
        }
        if (!CollectionUtils.isEmpty(markList) && markList.size() > 0) {
            PassportMarker passportMarker = markList.get(0);
            if (passportMarker != null) {
                throw new ClassCastException();
            }
        }
    }

    public static void assertNoOauthLoginProvider() {
        List<PassportMarker> markList = null;
        try {
            markList = ServiceLoader.load(PassportMarker.class,
                    "passport.oauthlogin", null);
        } catch (Exception ignored) {
        }
        if (!CollectionUtils.isEmpty(markList) && markList.size() > 0) {
            PassportMarker passportMarker = markList.get(0);
            if (passportMarker != null) {
                throw new ClassCastException();
            }
        }
    }

    public static void assertNoOauthLoginLoader() {
        List<PassportMarker> markList = null;
        try {
            markList = ServiceLoader.load(PassportMarker.class,
                    "passport.oauthlogin", null);
        } catch (Exception ignored) {
        }
        if (!CollectionUtils.isEmpty(markList) && markList.size() > 0) {
            PassportMarker passportMarker = markList.get(0);
            if (passportMarker != null) {
                throw new ClassCastException();
            }
        }
    }

    /**
     * True for a null or empty list.
     */
    public static boolean isEmptyList(ArrayList markList) {
        return markList == null || markList.isEmpty() || markList.size() == 0;
    }

    public static void notifyOperatorLoginProvider() {
        List<SecondaryPassportMarker> secondaryPassportMarkers = null;
        try {
            secondaryPassportMarkers = ServiceLoader.load(SecondaryPassportMarker.class,
                    "passport.operatorlogin", null);
        } catch (Exception ignored) {
        }
        if (!CollectionUtils.isEmpty(secondaryPassportMarkers) && secondaryPassportMarkers.size() > 0) {
            ComposeHelpers.throwIfNotNull(secondaryPassportMarkers.get(0));
        }
    }

    /**
     * Loader failures are swallowed and reported as no provider.
     */
    public static boolean hasOperatorLoginProvider() {
        List<SecondaryPassportMarker> secondaryPassportMarkers = null;
        try {
            secondaryPassportMarkers = ServiceLoader.load(SecondaryPassportMarker.class,
                    "passport.operatorlogin", null);
        } catch (Exception ignored) {
        }
        return !CollectionUtils.isEmpty(secondaryPassportMarkers) && secondaryPassportMarkers.size() > 0;
    }

    /**
     * Only the first registered provider is consulted. A loader failure returns without doing
     * anything.
     */
    public static void checkPassportDebugStatus() {
        List<IPassportProvider> passportProviders;
        try {
            passportProviders = ServiceLoader.load(IPassportProvider.class, "passport.status.debug",
                    null);
        } catch (Exception ignored) {
            return;
        }
        if (!CollectionUtils.isEmpty(passportProviders) && passportProviders.size() > 0) {
            IPassportProvider passportProvider = passportProviders.get(0);
            if (passportProvider != null) {
                passportProvider.isDebug();
            }
        }
    }

    /**
     * The exception is passed to the first registered debug provider, if any. With no provider,
     * this method returns normally.
     */
    public static void throwExceptionIfDebug(Exception exception) {
        List<IPassportProvider> passportProviders = null;
        try {
            passportProviders = ServiceLoader.load(IPassportProvider.class, "passport.status.debug",
                    null);
        } catch (Exception ignored) {
        }
        if (!CollectionUtils.isEmpty(passportProviders) && passportProviders.size() > 0) {
            IPassportProvider passportProvider = passportProviders.get(0);
            if (passportProvider != null) {
                passportProvider.throwExceptionIfDebug(exception);
            }
        }
    }

    /**
     * Throws ClassCastException when a LibraryMarker is registered under
     * "app_display_type_provider". Otherwise logEnabled takes priority over outerRequest: 3 when
     * logEnabled is set, else 2 when outerRequest is set, else 0.
     */
    public static int getDisplayType() {
        // This loader call is not wrapped in try/catch, so a loader exception reaches the caller.
        List<LibraryMarker> libraryMarkerList = ServiceLoader.load(LibraryMarker.class,
                "app_display_type_provider", null);
        if (!CollectionUtils.isEmpty(libraryMarkerList) && libraryMarkerList.size() > 0) {
            LibraryMarker mainMarker = libraryMarkerList.get(0);
            if (mainMarker != null) {
                throw new ClassCastException();
            }
        }

        if (PassportConfig.getInstance().logEnabled) {
            return 3;
        }
        if (PassportConfig.getInstance().outerRequest) {
            return 2;
        }

        return 0;
    }

    /**
     * Acts only for display type 3 on LoginActivity, and posts the task only when no visible
     * fragment is tagged "identify", so an identify page already showing is not stacked again.
     */
    public static void showIdentifyFragmentIfNeeded(FragmentActivity currentActivity) {
        if (LoginUtils.getDisplayType() == 3 && currentActivity instanceof LoginActivity) {
            IdentifyVerifyFragment fragment = (IdentifyVerifyFragment) ((LoginActivity) currentActivity)
                    .getSupportFragmentManager().findFragmentByTag("identify");
            if (fragment == null || !fragment.isVisible()) {
                currentActivity.runOnUiThread(new ProviderTask(25, currentActivity));
            }
        }
    }

    /**
     * A null page reports the default click. Ordinal 4 reports with an empty operator_type.
     * Ordinal 5 first updates the "group" channel tag and reports its own click, then also reports
     * the default one. Every path ends by opening the link.
     */
    public static void trackLoginPageClick(Context context, LoginPage mLoginPage) {
        if (mLoginPage == null) {
            reportModelClick(context, "b_3lh98clr",
                    "c_hvcwz3nv");
        } else {
            HashMap<String, Object> customVal = new HashMap<>();
            int ordinal = mLoginPage.ordinal();
            if (ordinal != 4) {
                if (ordinal == 5) {
                    HashMap<String, Object> values = new HashMap<>();
                    PassportReporter.appendAction("-999", values);
                    values.put("bid", "b_group_ku23vyxu_mc");
                    HashMap<String, Object> cidDataTag = new HashMap<>();
                    cidDataTag.put("c_edycunb", values);
                    Statistics.getChannel().updateTag("group", cidDataTag);
                    reportModelClickWithMap(context,
                            "b_group_ku23vyxu_mc",
                            "c_edycunb", values);
                }
                reportModelClick(context, "b_3lh98clr",
                        "c_hvcwz3nv");
            } else {
                customVal.put("operator_type", "");
                reportModelClickWithMap(context,
                        "b_3lh98clr",
                        "c_lfb1eao8", customVal);
            }
        }
        openLinkInBrowser(context);
    }

    /**
     * Request code 11 is always sent, and the result is RESULT_OK or RESULT_CANCELED. Nothing is
     * sent when the application context is not yet set.
     */
    public static void sendOauthResultBroadcast(boolean result) {
        Intent intent = new Intent();
        intent.setAction("com.meituan.passport.action.oauth.msg.callback");
        intent.putExtra("key_result_request_code", 11);
        if (result) {
            intent.putExtra("key_result_code", Activity.RESULT_OK);
            LoginUtils.logPassport("OauthUtil.setOauthResult", "bind phone ok", "");
        } else {
            intent.putExtra("key_result_code", Activity.RESULT_CANCELED);
            LoginUtils.logPassport("OauthUtil.setOauthResult", "bind phone cancel", "");
        }
        Context appContext = ContextHolder.context;
        if (appContext != null) {
            appContext.sendBroadcast(intent);
        }
    }

    /**
     * Returns without effect when any argument is null or empty, or when the activity is gone or
     * finishing. The loader assertion runs before the activity checks, so it can throw even when
     * no snackbar would be shown.
     */
    public static void showWechatLoginError(Fragment fragment, String loginType, String pluginName) {
        if (fragment == null || TextUtils.isEmpty(loginType) || TextUtils.isEmpty(pluginName)) {
            return;
        }

        assertNoOauthLoginLoader();

        FragmentActivity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String message = activity.getResources().getString(StringResourceIds.passport_index_wechat_error, pluginName);
        SnackbarHolder snackbarHolder = LoginUtils.createActivitySnackbar(activity, message);
        snackbarHolder.show();

        PassportReporter.getInstance().reportLoginEvent(activity, true, pluginName + "登录");
    }

    /**
     * Order matters: prepareLogin runs before loginSuccess stores the user, and outer listeners
     * are told after that. The page is closed last, only when endPage is set. A null user or a
     * finishing activity only reports and does not log in.
     */
    public static void loginUser(User user, FragmentActivity activity, int loginType,
                                 int createUserApiType, boolean endPage) {
        if (user == null || activity == null || activity.isFinishing()) {
            SkyeyeConfig.report();
        } else {
            PassportManager.getInstance().prepareLogin();
            UserCenter.getInstance(activity).loginSuccess(user, loginType, createUserApiType);
            OuterLoginHelper.getInstance().onLogin();
            if (endPage) {
                finishLoginActivity(activity);
            }
            logPassport("LoginUtils.login", "userid = " + user.id + ",loginAuthTicket = " +
                    user.loginAuthTicket, "createUserApiType = " + createUserApiType);
        }
    }

    /**
     * The result is set before finish() so the caller receives RESULT_OK. The background
     * notification is started before finishing and carries the package name and activity.
     */
    public static void finishLoginActivity(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.setResult(Activity.RESULT_OK);
            String processName = activity.getPackageName();
            Jarvis.newThread("notifyLoginResultOk",
                    new BackgroundTask(4, processName, activity)).start();
            activity.finish();
            logPassport("LoginUtils.finish", "login activity has finished ", "");
        }
    }

    /**
     * All report helpers drop the event silently when statistics are not initialized, and write to
     * the "group" channel.
     */
    public static void reportPageView(Object activity, String bid, HashMap<String, Object>
            customVal) {
        if (!Statistics.isInitialized()) {
            return;
        }
        String pageInfoKey = AppUtil.generatePageInfoKey(activity);
        Statistics.getChannel("group").writePageView(pageInfoKey, bid, customVal);
    }

    public static void reportModelClick(Object activity, String bid, String customVal) {
        if (!Statistics.isInitialized()) {
            return;
        }
        String pageInfoKey = AppUtil.generatePageInfoKey(activity);
        Statistics.getChannel("group").writeModelClick(pageInfoKey, bid, null, customVal);
    }

    /**
     * Unlike reportModelClick, the map goes in the third argument and the cid goes last.
     */
    public static void reportModelClickWithMap(Object activity, String bid, String cid, HashMap<String, Object>
            customVal) {
        if (!Statistics.isInitialized()) {
            return;
        }
        String pageInfoKey = AppUtil.generatePageInfoKey(activity);
        Statistics.getChannel("group").writeModelClick(pageInfoKey, bid, customVal, cid);
    }

    public static void reportModelView(Object activity, String bid, String customVal) {
        if (!Statistics.isInitialized()) {
            return;
        }
        String pageInfoKey = AppUtil.generatePageInfoKey(activity);
        Statistics.getChannel("group").writeModelView(pageInfoKey, bid, null, customVal);
    }

    /** The same as reportModelViewWithMap, for a map of any keys (the storage tracker's). */
    public static void reportModelView(Object activity, String bid, String cid, HashMap customVal) {
        reportModelViewWithMap(activity, bid, cid, customVal);
    }

    public static void reportModelViewWithMap(Object activity, String bid, String cid, HashMap<String, Object>
            customVal) {
        if (!Statistics.isInitialized()) {
            return;
        }
        String pageInfoKey = AppUtil.generatePageInfoKey(activity);
        Statistics.getChannel("group").writeModelView(pageInfoKey, bid, customVal, cid);
    }

    public static void logFragmentLifecycle(Fragment fragment, String extra) {
        if (fragment != null) {
            logPassport("Fragment_LifeCycle",
                    "fragmentName = " + fragment.getClass().getName() + ",fragmentTag = " + fragment.getTag(), extra);
        }
    }

    /**
     * May return null or empty. Empty values are reported, and an IOException from the provider is
     * reported and yields null.
     */
    public static String getFingerPrint() {
        String fingerPrint = null;
        PluginValueProvider pluginValueProvider = PluginManager.getInstance().getValueProvider();
        try {
            fingerPrint = pluginValueProvider.provideValue();
            if (TextUtils.isEmpty(fingerPrint)) {
                new IOException("fingerPrint is empty");
                SkyeyeConfig.report();
            }
        } catch (IOException exception) {
            PassportUtils.logException(pluginValueProvider.getClass(), exception);
        }
        return fingerPrint;
    }

    /**
     * Each URL span is covered with a link span of the given colour over the same range. Flag 33
     * is SPAN_EXCLUSIVE_EXCLUSIVE | SPAN_PRIORITY (0x21), so text typed at either edge is not
     * styled. Non-spannable text is left unchanged.
     */
    public static void applyUrlSpanColor(TextView textView, int color) {
        if (textView.getText() instanceof Spannable) {
            Spannable spans = (Spannable) textView.getText();
            URLSpan[] urlSpans = spans.getSpans(0, textView.getText().length() - 1, URLSpan.class);
            URLSpan[] spanArray = urlSpans;
            int spanCount = urlSpans.length;
            for (int index = 0; index < spanCount; ++index) {
                URLSpan urlSpan = spanArray[index];
                urlSpan.getURL();
                int start = ((Spannable) textView.getText()).getSpanStart(urlSpan);
                int end = ((Spannable) textView.getText()).getSpanEnd(urlSpan);
                SpannableHelper$PassportCommonSpan link = new SpannableHelper$PassportCommonSpan(urlSpan.getURL());
                link.noUnderline = false;
                link.color = color;
                ((Spannable) textView.getText()).setSpan(link, start, end, 33);
            }
        }
    }

    /**
     * Covers each URL span with a link span of colour 0 over the same range, using the same flag
     * 33 as applyUrlSpanColor.
     */
    public static void clearUrlSpanColor(TextView textView) {
        if (textView.getText() instanceof Spannable) {
            Spannable spans = (Spannable) textView.getText();
            URLSpan[] urlSpans = spans.getSpans(0, textView.getText().length() - 1, URLSpan.class);
            URLSpan[] spanArray = urlSpans;
            int spanCount = urlSpans.length;
            for (int index = 0; index < spanCount; ++index) {
                URLSpan urlSpan = spanArray[index];
                urlSpan.getURL();
                int start = ((Spannable) textView.getText()).getSpanStart(urlSpan);
                int end = ((Spannable) textView.getText()).getSpanEnd(urlSpan);
                SpannableHelper$PassportCommonSpan link = new SpannableHelper$PassportCommonSpan(urlSpan.getURL());
                link.noUnderline = false;
                link.color = 0;
                ((Spannable) textView.getText()).setSpan(link, start, end, 33);
            }
        }
    }

    /**
     * The link is read lazily from the application context on first use. HTTP(S) links are wrapped
     * as "<webViewUrl>?url=<link>" so they open in the in-app web view. The intent is limited to
     * this package, and a missing handler is ignored.
     */
    public static void openLinkInBrowser(Context context) {
        androidx.media3.extractor.c linkConfig = androidx.media3.extractor.c.b();
        if (TextUtils.isEmpty(linkConfig.a)) {
            linkConfig.a = androidx.media3.extractor.c.a(ContextHolder.context);
        }
        String url = linkConfig.a;
        if (url.startsWith("http") || url.startsWith("https")) {
            url = PluginManager.getInstance().getWebProvider().getScheme() + "?url=" + url;
        }

        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    // Uses the V1 Yoda style only when that theme defines both Yoda attributes.
    public static int resolveYodaStyle(Context context) {
        boolean useV1Style;
        // The probe runs at most once per process; later calls reuse the cached hasYodaAttributes
        // result, so a theme change after the first call is not picked up.
        if (yodaStyleResolved) {
            useV1Style = hasYodaAttributes;
        } else {
            // The flag is set before probing, so a failed probe is not retried and the V1 style
            // stays off for the rest of the process.
            yodaStyleResolved = true;
            boolean hasYodaAttrs = true;
            int themeId = StyleRes.PassportYodaStyleV1;
            int attrCount = 2;
            int[] yodaAttrs = {AttributeIds.yodaButtonTextColor, AttributeIds.yodaCommonThemeColor};
            try {
                TypedArray array = context.obtainStyledAttributes(themeId, yodaAttrs);
                int index = 0;
                // Both attributes must be present; the first missing one sets the result to false
                // and stops the scan.
                while (index < attrCount) {
                    if (!array.hasValue(index)) {
                        hasYodaAttrs = false;
                        break;
                    }
                    int id = yodaAttrs[index];
                    if (id == AttributeIds.yodaButtonTextColor) {
                        array.getString(index);
                    } else if (id == AttributeIds.yodaCommonThemeColor) {
                        array.getString(index);
                    }
                    index++;
                }
                if (hasYodaAttrs) {
                    array.recycle();
                }
            } catch (Throwable throwable) {
                logPassport("Utils.hasAttribute", "Error checking attribute =", throwable.getMessage());
                // Any error while reading the theme counts as missing attributes, so the non-V1
                // style is the fallback.
                hasYodaAttrs = false;
            }
            hasYodaAttributes = hasYodaAttrs;
            SkyeyeConfig.report();
            useV1Style = hasYodaAttributes;
        }
        return useV1Style ? StyleRes.PassportYodaStyleV1 : StyleRes.PassportYodaStyle;
    }

    /**
     * Resolves actionBarStyle, then titleTextStyle (falling back to the Passport title
     * appearance), then textColor. White is used when no colour is set. Both TypedArrays are
     * recycled in finally even when a lookup throws.
     */
    public static int resolveTitleColor(FragmentActivity activity) {
        int titleTextColor;
        TypedArray styleArray = null;
        TypedArray appearanceArray = null;
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(AttributeIds.actionBarStyle, value, true);
        try {
            styleArray = activity.getTheme().obtainStyledAttributes(value.resourceId, new int[]{AttributeIds.titleTextStyle});
            int textAppearance = styleArray.getResourceId(0, StyleRes.PassportTextAppearance_ActionBar_Title);

            appearanceArray = activity.getTheme().obtainStyledAttributes(textAppearance, new int[]{android.R.attr.textColor});
            titleTextColor = appearanceArray.getColor(0, activity.getResources().getColor(android.R.color.white));
        } finally {
            if (styleArray != null) {
                styleArray.recycle();
            }

            if (appearanceArray != null) {
                appearanceArray.recycle();
            }

        }

        return titleTextColor;
    }

    /**
     * Same lookup chain as resolveTitleColor but for textSize in pixels. The result is 0 when the
     * appearance defines no size.
     */
    public static int resolveTitleTextSize(FragmentActivity activity) {
        int titleTextSize;
        TypedArray styleArray = null;
        TypedArray appearanceArray = null;
        try {
            TypedValue value = new TypedValue();
            activity.getTheme().resolveAttribute(AttributeIds.actionBarStyle, value, true);

            styleArray = activity.getTheme().obtainStyledAttributes(value.resourceId, new int[]{AttributeIds.titleTextStyle});
            int textAppearance = styleArray.getResourceId(0, StyleRes.PassportTextAppearance_ActionBar_Title);

            appearanceArray = activity.getTheme().obtainStyledAttributes(textAppearance, new int[]{android.R.attr.textSize});
            titleTextSize = appearanceArray.getDimensionPixelSize(0, 0);
        } finally {
            if (styleArray != null) {
                styleArray.recycle();
            }

            if (appearanceArray != null) {
                appearanceArray.recycle();
            }

        }

        return titleTextSize;
    }
}
