package com.meituan.passport;

import android.util.Log;

import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;

import rx.functions.Action1;

/**
 * Entry of the login SDK. It is also the error handler of the push tunnel's bus subscription
 * (SharkPushTunnelManager): an error is logged and dropped. Babel.createModule hands it out as the
 * skyeye module of "face_login_apply". And it is the shark tunnel's plain request encoder
 * (CompressManager.PLAIN_ENCODER): a request's body as it is.
 */
public final class PassportManager implements Action1<Throwable>, SkyeyeModule, com.dianping.nvnetwork.tnold.zip.ZipEncoder {
    private static final PassportManager INSTANCE = new PassportManager();
    private volatile boolean initialized;
    private volatile int loginType = 2;
    public volatile int navigations;

    public static PassportManager getInstance() {
        return INSTANCE;
    }

    public void ensureInit() {
        initialized = true;
    }

    /** The login type of the last login page switchPage showed (2, the SMS one, until one is). */
    public int getLoginType() {
        return loginType;
    }

    /** The name a login type is reported under; an unknown type gives its number. */
    public static String getLoginType(int type) {
        switch (type) {
            case 1:
                return "account";
            case 2:
                return "dynamic";
            case 3:
                return "china_mobile";
            case 6:
                return "recommend";
            default:
                return String.valueOf(type);
        }
    }

    /** The login page of this type is shown (LoginActivity.switchPage). */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /** A login page was navigated to: counted, so the login's path can be told. */
    public void onNavigated() {
        navigations++;
    }

    /** Makes sure the SDK is set up before a user is logged in. */
    public void prepareLogin() {
        ensureInit();
    }

    /** Starts the login's path over: back on the SMS page (type 2), no pages navigated yet. */
    public void resetState() {
        loginType = 2;
        navigations = 0;
    }

    @Override
    public void call(Throwable error) {
        Log.w("PassportManager", "bus subscription error", error);
    }

    @Override
    public byte[] encode(com.dianping.nvnetwork.TunnelRequest request, boolean compressEnabled) {
        return request.body != null ? request.body : new byte[0];
    }

    @Override
    public androidx.compose.foundation.text.K0 getStatistics() {
        return com.dianping.nvnetwork.tnold.zip.ZipUtil.defaultStatistics;
    }
}
