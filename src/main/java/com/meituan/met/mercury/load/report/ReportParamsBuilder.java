/*
 * Copies the device, app and build fields that every report shares into a map the caller supplies,
 * using static calls only.
 */
package com.meituan.met.mercury.load.report;

import android.os.Build;

import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.sankuai.meituan.kernel.net.utils.NetworkUtils;

import java.util.HashMap;

public final class ReportParamsBuilder {

    public static volatile com.meituan.met.mercury.load.report.ReportParamsBuilder instance = null;

    /**
     * Puts seven keys and replaces any values already stored under them; it reads AppConfig when
     * called, so the values reflect whatever AppConfig holds at that moment.
     */
    public static void fillCommonParams(HashMap params) {
        params.put("sdk_version", "1.2.15");
        params.put("app_version", AppConfig.appVersionName);
        params.put("os_platform", "android");
        params.put("device_model", Build.MODEL);
        params.put("sys_version", Build.VERSION.RELEASE);
        params.put("network_type", NetworkUtils.getNetworkType(AppConfig.context));
        params.put("env", "release");
    }
}
