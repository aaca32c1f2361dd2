/*
 * Reports the device's network state from a NetworkInfo cached for one minute and maps it to a
 * numeric class: 0 for Wi-Fi, 1 for mobile through a proxy, 2 to 5 for mobile generations, -1 when
 * disconnected and -2 when unknown. Every query goes through getCachedNetworkInfo, which also
 * registers a connectivity receiver once.
 */
package com.sankuai.common.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dianping.monitor.ConnectivityReceiver;
import com.meituan.android.privacy.interfaces.Privacy;

public abstract class NetworkUtils {
    /**
     * 缓存的网络状态信息
     */
    public static volatile NetworkInfo cachedNetworkInfo;

    /**
     * 缓存时间的时间戳
     */
    public static volatile long cacheTimestamp;
    /**
     * 缓存的有效时间
     */
    private static final int CACHE_DURATION_MS = 10 * 6000;

    /**
     * 记录是否注册了广播
     */
    public static volatile boolean receiverRegistered;

    /**
     * 广播接收器：监听网络状态变化
     */
    public static final ConnectivityReceiver monitorLog = new ConnectivityReceiver(10);

    public static NetworkInfo getCachedNetworkInfo(Context context) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The cache is refreshed when nothing is cached, the timestamp is unset, or 10 * 6000 =
        // 60000 ms of elapsedRealtime has passed. A null result from getActiveNetworkInfo is
        // stored as well, so every call after it refreshes again.
        if (cachedNetworkInfo == null || cacheTimestamp == 0 || elapsedRealtime - cacheTimestamp >= ((long) CACHE_DURATION_MS)) {
            try {
                //获取 ConnectivityManager（连通性 管理者）
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                //调用以上管理者的 getActiveNetworkInfo() 方法可以获取当前设备的网络连通性信息
                cachedNetworkInfo = connectivityManager.getActiveNetworkInfo();
                cacheTimestamp = elapsedRealtime;
                // The receiver is registered on the application context. The flag is set only
                // after registerReceiver succeeds, so a failed registration is tried again on the
                // next refresh.
                if (!receiverRegistered) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    context.getApplicationContext().registerReceiver(monitorLog, intentFilter);
                    receiverRegistered = true;
                }
            } catch (Throwable th) {
                // Errors are only printed, and the stale or null cached value is returned.
                th.printStackTrace();
            }
        }
        return cachedNetworkInfo;
    }

    public static int getNetworkTypeCode(Context context, String token) {
        if (!isNetworkConnected(context)) {
            return -1;
        }
        return getNetworkClass(token, context, getCachedNetworkInfo(context));
    }

    public static int getNetworkClass(String token, Context context, NetworkInfo networkInfo) {
        try {
            int type = networkInfo.getType();
            // Type 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE; any other type falls
            // through to -2.
            if (type == 1) {
                return 0;
            }
            if (type == 0) {
                // A non-empty default proxy host marks the mobile link as proxied (1) before the
                // radio type is looked up.
                if (!TextUtils.isEmpty(Proxy.getDefaultHost())) {
                    return 1;
                }
                // The cases are TelephonyManager network-type codes grouped into 2 to 5; for
                // example 13 (LTE) gives 4 and 20 (NR) gives 5, and unlisted codes give -2.
                switch (Privacy.createTelephonyManager(context, token).getNetworkType()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                        return 2;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        return 3;
                    case 13:
                    case 18:
                    case 19:
                        return 4;
                    case 20:
                        return 5;
                    default:
                        break;
                }
            }
        } catch (Throwable th) {
            // A null networkInfo or a failing telephony call ends here and also yields -2.
            th.printStackTrace();
        }
        return -2;
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            NetworkInfo cachedNetworkInfo = getCachedNetworkInfo(context);
            if (cachedNetworkInfo != null) {
                return cachedNetworkInfo.isConnected();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        try {
            NetworkInfo cachedNetworkInfo = getCachedNetworkInfo(context);
            // Wi-Fi counts only when the cached type is 1 and it is connected; an exception gives
            // false.
            if (cachedNetworkInfo == null || cachedNetworkInfo.getType() != 1) {
                return false;
            }
            return cachedNetworkInfo.isConnected();
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }
}
