/*
 * Monitor configuration built on MonitorConfig2, held in one static instance that getInstance
 * creates on first use with the app id given then. initAppId only changes the id used by the
 * deprecated getInstance(Context), so it must run before that first creation. releaseInstance
 * drops the instance so the next getInstance builds a new one.
 */
package com.sankuai.meituan.android.knb.monitor;

import android.content.Context;

import com.dianping.monitor.impl.MonitorConfig2;
import com.sankuai.meituan.android.knb.KNBWebManager;

public final class HttpApiMonitorService extends MonitorConfig2 {

    // WebView错误码偏移量
    public static final int WEBVIEW_ERROR_OFFSET = -600;

    // WebView SSL错误偏移量
    public static final int WEBVIEW_SSL_ERROR_OFFSET = -699;

    // 若没有通过initAppId设置，则默认APPID为10
    private static int meituanAppId = 10;

    /**
     * Uses meituanAppId, which is 10 unless initAppId ran earlier.
     */
    @Deprecated
    public static HttpApiMonitorService getInstance(Context context) {
        return getInstance(context, meituanAppId);
    }

    /**
     * Double-checked locking on the volatile mInstance: only the first caller, or the first after
     * releaseInstance, constructs. Later appIds are ignored, e.g. getInstance(ctx, 5) after
     * getInstance(ctx, 7) still returns the instance built with 7.
     */
    public static HttpApiMonitorService getInstance(Context context, int appId) {
        if (mInstance == null) {
            synchronized (HttpApiMonitorService.class) {
                if (mInstance == null) {
                    mInstance = new HttpApiMonitorService(context, appId);
                }
            }
        }
        return mInstance;
    }

    // 传入上报用的appId
    private HttpApiMonitorService(Context context, int appId) {
        super(context, appId);
    }

    @Override
    public String getUnionid() {
        // Returns an empty string when KNBWebManager has no environment.
        if (KNBWebManager.getEnvironment() != null) {
            return KNBWebManager.getEnvironment().getUUID();
        }
        return "";
    }

    /**
     * Case-insensitive: "HTTPS" gives 8, while "http", null or any other scheme gives 0.
     */
    private int getHttpTunnel(String scheme) {
        if ("http".equalsIgnoreCase(scheme)) {
            return 0;
        }
        if ("https".equalsIgnoreCase(scheme)) {
            return 8;
        }
        return 0;
    }

    private static volatile HttpApiMonitorService mInstance;

    public static void initAppId(int meituanAppId) {
        HttpApiMonitorService.meituanAppId = meituanAppId;
    }

    public static void releaseInstance() {
        mInstance = null;
    }
}
