/*
 * Runs on a worker to filter one monitoring event and send it through ReporterProxy. Event types
 * other than four fixed ones are first gated by an "other_business" switch. That switch comes from
 * the SkyeyeConfig held by the SkyeyeConfigManager singleton, which the first such task loads.
 * Network and data-convert events whose requestUrl matches a blocked path or host are then
 * dropped. Surviving events become a map, are serialized with Gson, and are sent either as a local
 * duration report or as a normal report.
 */
package com.sankuai.meituan.skyeye.library.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.sniffer.HornConfigCallback;
import com.meituan.android.common.sniffer.ReporterProxy;
import com.meituan.android.privacy.impl.permission.PermissionHost;
import com.meituan.privacy.AppUiUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public final class ReportTask implements Runnable {
    public final String belongPage;
    public final Map businessInfo;
    public final String eventType;
    public final boolean localReport;
    public final SkyeyeMonitorImpl monitor;
    public final String reportType;
    public final String source;

    public ReportTask(SkyeyeMonitorImpl monitor, String eventType, String belongPage, boolean localReport, String reportType, Map businessInfo, String source) {
        this.monitor = monitor;
        this.eventType = eventType;
        this.belongPage = belongPage;
        this.localReport = localReport;
        this.reportType = reportType;
        this.businessInfo = businessInfo;
        this.source = source;
    }

    @Override
    public void run() {
        // These four types skip the switch check; any other eventType, including null, must pass
        // it.
        boolean isSpecialEvent = TextUtils.equals("image_download", this.eventType)
                || TextUtils.equals("network_request", this.eventType)
                || TextUtils.equals("data_convert", this.eventType)
                || TextUtils.equals("protocol_jump", this.eventType);

        // Other events are only reported when the "other_business" switch is on
        if (!isSpecialEvent) {
            SkyeyeConfigManager manager = SkyeyeConfigManager.getInstance();
            // The flag is set before locking, so only the first task loads the config; a later
            // task that reads a still-null config counts the event as disabled.
            if (!manager.initialized) {
                manager.initialized = true;
                synchronized (manager) {
                    PermissionHost permissionHost = new PermissionHost(manager);
                    MonitorState state = new MonitorState();
                    state.registered = false;
                    state.configJson = "";
                    state.callback = permissionHost;
                    // The freshly built state is not yet registered, so a HornConfigCallback
                    // holding it is registered; if configJson is still empty afterwards, the
                    // cached Horn value is used instead.
                    if (!state.registered) {
                        state.registered = true;
                        Horn.register(null, new HornConfigCallback(4, state));
                    }
                    if (TextUtils.isEmpty(state.configJson)) {
                        state.configJson = Horn.accessCache(null);
                    }
                    String configJson = state.configJson;
                    // TextUtils.isEmpty treats null as empty, so a null app version becomes ""
                    // before it is passed to the config.
                    if (TextUtils.isEmpty(AppUiUtils.appVersion)) {
                        AppUiUtils.appVersion = "";
                    }
                    String appVersion = AppUiUtils.appVersion;
                    // Defaults are disabled with no switches, and parse fills them from
                    // configJson; if the JSON yields nothing, other events stay unreported.
                    SkyeyeConfig config = new SkyeyeConfig();
                    config.defaultEnabled = false;
                    config.switches = null;
                    config.appVersion = appVersion;
                    config.parse(configJson);
                    manager.config = config;
                    // Wakes any threads waiting on the manager's monitor now that config has been
                    // assigned.
                    manager.notifyAll();
                }
            }
            SkyeyeConfig config = manager.config;
            boolean enabled;
            if (config != null) {
                try {
                    // An "other_business" entry overrides defaultEnabled; for example,
                    // {"other_business": false} with defaultEnabled true blocks the event. A
                    // non-Boolean value throws ClassCastException, which is caught and treated as
                    // disabled.
                    enabled = config.switches != null && config.switches.get("other_business") != null
                            ? ((Boolean) config.switches.get("other_business")).booleanValue() : config.defaultEnabled;
                } catch (Exception e) {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            if (!enabled) {
                return;
            }
        }

        // Requests to blocked hosts or paths are not reported
        boolean shouldReport = true;
        // The block-list check applies only to data_convert and network_request events whose
        // requestUrl is a String.
        if (this.businessInfo != null
                && (TextUtils.equals(this.eventType, "data_convert") || TextUtils.equals(this.eventType, "network_request"))
                && this.businessInfo.get("requestUrl") instanceof String) {
            String requestUrl = (String) this.businessInfo.get("requestUrl");
            // For local reports the URL is removed from the caller's map so it stays out of the
            // payload, but it is still checked against the block lists below.
            if (!TextUtils.isEmpty(requestUrl) && this.localReport) {
                this.businessInfo.remove("requestUrl");
            }
            SkyeyeConfigManager manager = SkyeyeConfigManager.getInstance();
            if (!TextUtils.isEmpty(requestUrl)) {
                SkyeyeConfig config = manager.config;
                if (config != null) {
                    try {
                        URI uri = new URI(requestUrl);
                        if (config.blockedPaths != null && config.blockedPaths.size() > 0
                                && config.blockedPaths.contains(uri.getAuthority() + uri.getPath())) {
                            shouldReport = false;
                        } else if (config.blockedHosts != null && config.blockedHosts.size() > 0
                                && config.blockedHosts.contains("" + uri.getAuthority())) {
                            shouldReport = false;
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        // A malformed URL throws inside the try and is ignored, so shouldReport stays true and the
        // event is sent.
        if (shouldReport) {
            // The payload holds businessInfo only when non-empty, plus reportType, belongPage and
            // a fixed skyeyeVersion.
            Map requestMap = new HashMap();

            if (this.businessInfo != null && this.businessInfo.size() > 0) {
                requestMap.put("businessInfo", this.businessInfo);
            }
            requestMap.put("reportType", this.reportType);
            HashMap belongInfo = new HashMap();
            belongInfo.put("belongPage", this.belongPage);
            // putAll places belongPage as a top-level key rather than nesting it under belongInfo.
            requestMap.putAll(belongInfo);

            requestMap.put("skyeyeVersion", "1.1.2");

            String requestJson = null;
            try {
                requestJson = new Gson().toJson(requestMap);
            } catch (Exception e) {
            }

            // If serialization throws, requestJson stays null and the event is dropped without any
            // error.
            if (!TextUtils.isEmpty(requestJson)) {
                // Prefixes the type, so "network_request" becomes "skyeye_network_request".
                String eventName = "skyeye_".concat(this.eventType);

                // Local reports go through reportDuration with a count of 1 and no source; other
                // reports pass source and a null final argument.
                if (this.localReport) {
                    ReporterProxy.INSTANCE.reportDuration(
                            "biz_passport",
                            eventName,
                            this.reportType,
                            requestJson,
                            1L
                    );
                } else {
                    ReporterProxy.INSTANCE.report(
                            "biz_passport",
                            eventName,
                            this.reportType,
                            this.source,
                            requestJson,
                            null
                    );
                }
            }
        }
    }
}
