/*
 * Babel serves as a static front for log reporting and also answers several small interface
 * callbacks. The two-argument constructor stores the config in babelConfig and, only the first
 * time, builds the shared TaskHost from a ReportCounter holding a context, then initializes
 * ReporterHolder. Each static report method first checks enabled. It then throws if
 * TaskHost.configRequired is set but no config was stored, and otherwise hands the log to TaskHost
 * only when instance is non-null (and, for all but reportBatch, TaskHost is initialized). fetchUrl
 * appends query parameters to a URL before passing it to s.f, and createModule turns a monitor key
 * into a fresh SkyeyeModule.
 */
package com.meituan.android.common.babel;

import android.content.Context;
import android.net.Uri;

import com.dianping.sdk.pike.PikeConfig;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.kitefly.LongCombiner;
import com.meituan.android.common.kitefly.ReportCounter;
import com.meituan.android.common.kitefly.ReporterHolder;
import com.meituan.android.common.kitefly.TaskHost;
import com.meituan.android.common.unionid.UnionIdStore;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.android.common.locate.track.TrackTaskManager;
import com.meituan.android.yoda.fragment.ThirdPartyVerifyFragment;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.miscmonitor.PatronsHolder;
import com.meituan.miscmonitor.SockMonitorPlugin;
import com.meituan.passport.FaceLoginModule;
import com.meituan.passport.PassportManager;
import com.meituan.passport.exception.skyeyemonitor.module.ChangeLoginTicketModule;
import com.meituan.passport.exception.skyeyemonitor.module.ChinaUnicomLoginModule;
import com.meituan.passport.exception.skyeyemonitor.module.CodeLoginModule;
import com.meituan.passport.exception.skyeyemonitor.module.FirstYodaVerifyModule;
import com.meituan.passport.exception.skyeyemonitor.module.LoginErrorModule;
import com.meituan.passport.exception.skyeyemonitor.module.OauthUnbindTagModule;
import com.meituan.passport.exception.skyeyemonitor.module.OnekeyLoginParamsModule;
import com.meituan.passport.exception.skyeyemonitor.module.OnekeyUnbindModule;
import com.meituan.passport.exception.skyeyemonitor.module.OperatorLoginModule;
import com.meituan.passport.exception.skyeyemonitor.module.OtherExceptionModule;
import com.meituan.passport.exception.skyeyemonitor.module.OuterRequestModule;
import com.meituan.passport.exception.skyeyemonitor.module.PasswordLoginModule;
import com.meituan.passport.exception.skyeyemonitor.module.PhoneLoginModule;
import com.meituan.passport.exception.skyeyemonitor.module.QqModule;
import com.meituan.passport.exception.skyeyemonitor.module.QrLoginModule;
import com.meituan.passport.exception.skyeyemonitor.module.RecommendLoginModule;
import com.meituan.passport.exception.skyeyemonitor.module.RefreshTokenModule;
import com.meituan.passport.exception.skyeyemonitor.module.SecondYodaVerifyModule;
import com.meituan.passport.exception.skyeyemonitor.module.SignupModule;
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;
import com.meituan.passport.exception.skyeyemonitor.module.SmsLoginModule;
import com.meituan.passport.exception.skyeyemonitor.module.ThirdPartyModule;
import com.meituan.passport.exception.skyeyemonitor.module.WeChatModule;
import com.meituan.passport.otherlogintype.FaceVerificationModule;
import com.meituan.passport.plugins.NoopDiskCache;
import com.meituan.passport.recommend.EventStreamEncoder;
import com.meituan.passport.unlock.UnlockManager;
import com.meituan.passport.utils.TypefaceProvider;
import com.meituan.android.privacy.interfaces.PrivacyWrapper;
import com.sankuai.meituan.retrofit2.adapter.rxjava.TypefaceJsonAdapter;
import com.sankuai.meituan.skyeye.library.core.ServiceFactory;
import com.xiaomi.push.o;
import com.xiaomi.push.s;

import dianping.com.nvlinker.UnionIdProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.h;

/**
 * The four interface methods near the end return fixed or delegated values and read no Babel
 * state.
 */
public final class Babel implements h,UnionIdProvider,LongCombiner,YodaCallback {

    public Babel() {
    }

    /**
     * Filled lazily by getInstance and separate from instance, so calling getInstance does not
     * make reports flow.
     */
    public static Babel defaultInstance = null;
    /**
     * Master switch read by every report method; while false, logs are dropped silently and the
     * config check is skipped.
     */
    public static volatile boolean enabled;
    /**
     * Must be non-null for any report method to forward; the constructor does not set it.
     */
    public static volatile Babel instance = null;
    /**
     * Set by the two-argument constructor, even to null; while TaskHost.configRequired is true and
     * this is null, every enabled report call throws.
     */
    public static volatile PatronsHolder babelConfig = null;
    /**
     * With a null list the suffix becomes a URL as is; otherwise each entry's a and b are appended
     * in list order as a query pair through Uri.Builder, which percent-encodes them. For example,
     * a suffix ending in /track with one entry a="id", b="7" becomes .../track?id=7. An empty list
     * still goes through the builder and adds nothing. A string that new URL rejects throws
     * MalformedURLException before s.f is reached.
     */
    public static String fetchUrl(Context context, String trackUrlSubfix, ArrayList<o> urlParams) throws MalformedURLException {
        String fetchedString = null;
        if (urlParams == null){
            fetchedString = s.f(context, new URL(trackUrlSubfix));
        }else {
            Uri.Builder uriBuilder = Uri.parse(trackUrlSubfix).buildUpon();
            Iterator iterator = urlParams.iterator();
            while (iterator.hasNext()) {
                o parameter = (o) iterator.next();
                uriBuilder.appendQueryParameter(parameter.a, parameter.b);
            }
            URL url = new URL(uriBuilder.toString());
            fetchedString = s.f(context, url);
        }
        return fetchedString;
    }

    /** Maps a skyeye monitor key to its module; unknown keys fall back to the other-exception module. */
    public static SkyeyeModule createModule(String s) {
        switch (s) {
            case "recommend_login":
                return new RecommendLoginModule();
            case "face_login_apply":
                return new PassportManager();
            case "outer_request":
                return new OuterRequestModule();
            case "changeLogin":
                return new UnionIdStore();
            case "chinamobile_login":
                return new OperatorLoginModule();
            case "face_verification":
                return new FaceVerificationModule();
            case "pop_operator_login_dialog":
                return new TypefaceProvider(0);
            case "change_portrait":
                return new OneIdCache(0);
            case "refresh_token":
                return new RefreshTokenModule();
            case "outer_operator_show":
                return new ThirdPartyModule();
            case "oauth_login_binded":
                return new WeChatModule();
            case "third_login_unbinded_get_mobile":
                return new ServiceFactory();
            case "wx_login_unbinded_onekey":
            case "qq_login_unbinded_onekey":
                return new OnekeyUnbindModule();
            case "newchinaunicom_login_get_mobile":
                return new SockMonitorPlugin(9);
            case "oauth_bind_third":
                return new UnlockManager(9);
            case "account_login":
                return new PhoneLoginModule();
            case "changeLogin_requestTicket":
                return new ChangeLoginTicketModule();
            case "second_verification":
                return new CodeLoginModule();
            case "get_other_login_type":
                return new QqModule();
            case "passport_logout":
                return new PasswordLoginModule();
            case "passport_operator_login_switch":
                return new TypefaceJsonAdapter();
            case "wx_login_oauth":
                return new EventStreamEncoder();
            case "identify_verification":
                return new SmsLoginModule();
            case "chinamobile_login_get_mobile":
                return new PrivacyWrapper();
            case "first_yoda_verify":
                return new FirstYodaVerifyModule();
            case "dynamic_login":
                return new OtherExceptionModule();
            case "face_login":
                return new FaceLoginModule(9);
            case "couldOneKeyModule":
                return new OnekeyLoginParamsModule();
            case "qq_login_oauth":
                return new NoopDiskCache();
            case "chinatelecom_login":
                return new OperatorLoginModule();
            case "changeLogin_getTicket":
                return new TrackTaskManager();
            case "login_error":
                return new LoginErrorModule();
            case "identify_verification_hit":
                return new QrLoginModule();
            case "chinatelecom_login_get_mobile":
                return new PatronsHolder(9);
            case "newchinaunicom_login":
                return new ChinaUnicomLoginModule();
            case "second_yoda_verify":
                return new SecondYodaVerifyModule();
            case "outer_mop_operator":
                return new SignupModule();
            case "oauth_login_unbinded":
                return new OauthUnbindTagModule();
            default:
                return new OtherExceptionModule();
        }
    }

    /**
     * Creates defaultInstance on the first call with the no-argument constructor, which touches
     * neither babelConfig nor TaskHost, and returns that same object afterwards.
     */
    public static Babel getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new Babel();
        }
        return defaultInstance;
    }

    /**
     * When TaskHost.configRequired is set, the two-argument constructor must have run first. If
     * instance is null or TaskHost is not initialized, the log is dropped without error.
     */
    public static void logEvent(Log log) {
        if (enabled) {
            // The config check comes first, so a missing config throws even while instance is
            // still null.
            if (TaskHost.configRequired && babelConfig == null) {
                throw new RuntimeException("Please call Babel.init(context,babelConfig) instead of Babel.init(context). See https://docs.example/babel-init");
            } else if (instance != null && TaskHost.initialized && TaskHost.instance != null) {
                TaskHost.instance.logEvent(log);
            }
        }
    }

    /**
     * Same gating as logEvent, but routes the log to TaskHost.logMessage.
     */
    public static void logMessage(Log log) {
        if (enabled) {
            if (TaskHost.configRequired && babelConfig == null) {
                throw new RuntimeException("Please call Babel.init(context,babelConfig) instead of Babel.init(context). See https://docs.example/babel-init");
            } else if (instance != null && TaskHost.initialized && TaskHost.instance != null) {
                TaskHost.instance.logMessage(log);
            }
        }
    }

    /**
     * Wraps the string in a Log tagged WebViewCrash and sends it through TaskHost.logMessage under
     * the same gating as logMessage.
     */
    public static void reportWebViewCrash(String str) {
        if (enabled) {
            if (TaskHost.configRequired && babelConfig == null) {
                throw new RuntimeException("Please call Babel.init(context,babelConfig) instead of Babel.init(context). See https://docs.example/babel-init");
            } else if (instance != null && TaskHost.initialized && TaskHost.instance != null) {
                TaskHost.instance.logMessage(new Log.Builder(str).tag("WebViewCrash").build());
            }
        }
    }

    /**
     * Unlike the single-log methods, this one checks only instance, not TaskHost.initialized, and
     * hands the whole list to the static TaskHost.reportBatch.
     */
    public static void reportBatch(ArrayList<Log> arrayList) {
        if (enabled) {
            if (TaskHost.configRequired && babelConfig == null) {
                throw new RuntimeException("Please call Babel.init(context,babelConfig) instead of Babel.init(context). See https://docs.example/babel-init");
            } else if (instance != null) {
                TaskHost.reportBatch(arrayList);
            }
        }
    }

    /**
     * Unboxes both values, so a null argument throws NullPointerException; the sum follows long
     * arithmetic, e.g. Long.MAX_VALUE plus 1 wraps to Long.MIN_VALUE.
     */
    @Override 
    public Long combine(Long l, Long l2) {
        return l + l2;
    }

    /**
     * Delegates to PikeConfig.getUnionId on every call.
     */
    @Override 
    public String getUnionId() {
        return PikeConfig.getUnionId();
    }

    /**
     * Returns a new fragment on each call; getTag names the same class.
     */
    @Override 
    public Object createFragment() {
        return new ThirdPartyVerifyFragment();
    }

    /**
     * Yields "ThirdPartyVerifyFragment", matching the class createFragment builds.
     */
    @Override 
    public String getTag() {
        return ThirdPartyVerifyFragment.class.getSimpleName();
    }

    @Override 
    public int getType() {
        return 122;
    }

    /**
     * babelConfig is overwritten on every construction, but the TaskHost set-up runs only the
     * first time, so later calls keep the first caller's context.
     */
    public Babel(Context context, PatronsHolder patronsHolder) {
        babelConfig = patronsHolder;
        boolean z = TaskHost.initialized;
        // Creates the shared TaskHost only once
        synchronized (TaskHost.class) {
            if (!TaskHost.initialized) {
                synchronized (TaskHost.class) {
                    if (!TaskHost.initialized) {
                        ReportCounter reportCounter = new ReportCounter(5);
                        // Prefers the application context; if getApplicationContext returns null,
                        // the passed context is stored instead.
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext == null) {
                            applicationContext = context;
                        }
                        reportCounter.context = applicationContext;
                        // TaskHost receives the counter that carries that context.
                        TaskHost.instance = new TaskHost(reportCounter);
                        ReporterHolder reporterHolder = ReporterHolder.instance;
                        reporterHolder.init();
                        // Set last, so initialized turns true only after TaskHost.instance exists
                        // and ReporterHolder is initialized; report methods test it before using
                        // TaskHost.instance.
                        TaskHost.initialized = true;
                    }
                }
            }
        }
    }

}
