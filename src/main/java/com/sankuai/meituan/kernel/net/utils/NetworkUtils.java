package com.sankuai.meituan.kernel.net.utils;

import android.content.Context;

/**
 * The kind of network the device uses now, as request and report parameters name it: "none",
 * "wifi", "proxy", "2g" to "5g", or "unknown".
 */
public final class NetworkUtils {

    static final String TOKEN = "kernel_net";

    private NetworkUtils() {
    }

    public static String getNetworkType(Context context) {
        if (context == null) {
            return "unknown";
        }
        switch (com.sankuai.common.utils.NetworkUtils.getNetworkTypeCode(context, TOKEN)) {
            case -1:
                return "none";
            case 0:
                return "wifi";
            case 1:
                return "proxy";
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "4g";
            case 5:
                return "5g";
            default:
                return "unknown";
        }
    }
}
