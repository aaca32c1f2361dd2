/*
 * Builds a JSON log entry for one network request and writes it to Logan. writeToLogan gathers
 * app, device and network details into an env object, then combines env with the caller's tags and
 * details through NetLogContent$Builder. NetLogContent.toString serializes the result, and the
 * string is written under the "request" tag. The time taken is logged at the end. The shared
 * netInfo and dolphinInfo maps add probe and dolphin data to env only when they hold entries.
 */
package com.meituan.metrics.traffic.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.common.metricx.AppInfo;
import com.meituan.android.common.metricx.MetricxServices;
import com.meituan.android.common.metricx.helpers.MetricxConfigs;
import com.meituan.android.common.metricx.utils.MetricxLogs;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public abstract class NetLogWriter {

    public static final ArrayList pendingEntries = new ArrayList<>();
    public static final LinkedHashMap netInfo = new LinkedHashMap();
    public static final LinkedHashMap dolphinInfo = new LinkedHashMap();
    public static final String[] LOG_TAGS = new String[]{"request"};

    public static void writeToLogan(HashMap tags, JSONObject details) {
        long start = System.currentTimeMillis();
        Context context = MetricxConfigs.instance;
        NetLogContent$Builder builder = new NetLogContent$Builder();
        JSONObject env = new JSONObject();
        // Any exception while filling env is logged, and the keys put before it stay, so a partial
        // env is still written.
        try {
            env.put("app", nullToEmpty(O.B(context)));
            AppInfo appInfo = MetricxServices.defaults;
            env.put("appVersion", nullToEmpty(appInfo.getAppVersionName()));
            env.put("buildVersion", nullToEmpty(appInfo.getAppId()));
            env.put("uuid", nullToEmpty(appInfo.getUuid()));
            env.put("os", "Android");
            env.put("osVersion", Build.VERSION.RELEASE);
            env.put("deviceProvider", Build.MANUFACTURER);
            env.put("deviceType", Build.MODEL);

            String clientIP = null;
            if (!TextUtils.isEmpty(clientIP)) {
                env.put("clientIP", clientIP);
            }
            String mtCityName = "";
            appInfo.getDeviceModel();
            env.put("city", nullToEmpty(mtCityName));
            env.put("mccmnc", nullToEmpty(kotlin.coroutines.f.r(context)));
            env.put("vpn", kotlin.coroutines.f.x(context));
            env.put("wifiName", kotlin.coroutines.f.y(context));
            // Only these four keys are copied from netInfo; a key absent from netInfo gives null
            // from get().
            if (netInfo != null && !netInfo.isEmpty()) {
                env.put("probeInfo", netInfo.get("probeInfo"));
                env.put("netIPStack", netInfo.get("netIPStack"));
                env.put("netQuality", netInfo.get("netQuality"));
                env.put("isWeakNet", netInfo.get("isWeakNet"));
            }
            if (dolphinInfo != null && !dolphinInfo.isEmpty()) {
                // The whole map is stored as one value rather than copied key by key.
                env.put("dolphin", dolphinInfo);
            }
        } catch (Exception ex) {
            MetricxLogs.getLogger().log("getEnv json\u51fa\u9519");
        }

        NetLogContent logContent = builder.env(env)
                .tags(tags)
                .details(details).build();
        String content = logContent.toString();

        Logan.w(content, 51, LOG_TAGS);

        long end = System.currentTimeMillis();
        // Elapsed wall-clock milliseconds since entry, covering env collection, serialization and
        // the Logan write.
        MetricxLogs.getPerfLogger().log("NetLogManager:writeToLogan cost:" + (end - start));

    }

    /**
     * Normalizes for JSON: null, "" and the literal text "null" all become "", e.g.
     * nullToEmpty("null") returns "" while "5.0" comes back unchanged.
     */
    public static String nullToEmpty(String target) {
        if (TextUtils.isEmpty(target) || "null".equals(target)) {
            return "";
        }
        return target;
    }
}
