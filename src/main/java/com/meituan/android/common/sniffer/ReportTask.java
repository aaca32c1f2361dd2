/*
 * Runnable that turns one monitoring report into a Message and dispatches it at background
 * priority. run first drops the report if SnifferConfigManager.excludeConfigMap excludes its
 * module and type. Otherwise it builds the message from the constructor's final fields, parses the
 * extra JSON, adds an appVersion custom field and hands the result to ReportDispatcher.dispatch.
 * Any failure goes to ErrorReporter instead of escaping run.
 */
package com.meituan.android.common.sniffer;

import android.os.Process;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.sniffer.bean.ExcludeConfig;
import com.meituan.android.common.sniffer.bean.Message;
import com.meituan.android.common.sniffer.report.ErrorReporter;
import com.meituan.android.common.sniffer.util.GsonProvider;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.miscmonitor.AppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于上报监控的runnable
 */
public final class ReportTask implements Runnable {

    public final String module, type, extraJson, business, describe;
    public final HashMap customFields;
    public final boolean wrong;
    public final long weight;

    public ReportTask(long weight, String module, String type, String extraJson, String business, String describe, HashMap cfs, boolean wrong) {
        this.module = module;
        this.type = type;
        this.wrong = wrong;
        this.extraJson = extraJson;
        this.business = business;
        this.describe = describe;
        this.weight = weight;
        this.customFields = cfs;
    }

    @Override
    public final void run() {
        try {
            // The lower priority applies to whichever thread runs this task, so reporting yields
            // to foreground work.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            HashMap<String, ExcludeConfig> excludeConfigMap = SnifferConfigManager.excludeConfigMap;
            if (excludeConfigMap != null) {
                if (excludeConfigMap.containsKey(module)) {
                    ExcludeConfig excludeConfig = excludeConfigMap.get(module);
                    // An exclusion with an empty type drops every report of its module; otherwise
                    // only the matching type is dropped, e.g. module net with type timeout skips
                    // net/timeout but still sends net/slow.
                    if (TextUtils.isEmpty(excludeConfig.type) || excludeConfig.type.equals(type)) {
                        return;
                    }
                }
            }
            long accuratetime = 0L;
            // Only reports marked wrong get an SNTP-based trace time; the others keep 0.
            if (wrong) {
                accuratetime = TimeUtil.currentTimeMillisSNTP();
            }
            HashMap<String, Object> exts = null;
            if (!TextUtils.isEmpty(extraJson)) {
                exts = new HashMap<>();
                try {
                    // Extra text that does not parse is kept as the raw string under the same key;
                    // exts stays null when extraJson is empty.
                    exts.put("extra", GsonProvider.getGson().fromJson(extraJson, JsonObject.class));
                } catch (Exception e) {
                    exts.put("extra", extraJson);
                }

            }
            Message message = new Message();
            message.setWrong(wrong);
            message.setTraceTime(accuratetime);
            message.setBusiness(business);
            message.setPageName("");
            message.setModule(module);
            message.setType(type);
            message.setDescribe(describe);
            message.setExts(exts);
            message.setWeight(weight);
            String appVersion = "-1";
            if (Babel.babelConfig != null) {
                appVersion = AppInfo.getAppVersion();
            }
            Map cfs = customFields;
            // A supplied map is written into directly, so the caller's map gains the appVersion
            // entry; -1 is used when Babel.babelConfig is null.
            if (cfs == null) cfs = new HashMap<String, Object>();
            cfs.put("appVersion", appVersion);
            message.setCustomFieldMap(cfs);
            ReportDispatcher.dispatch(message);
        } catch (Throwable e) {
            ErrorReporter.reportException("report", e);
        }
    }
}
