/*
 * Dispatches a configuration-change callback to one of five handlers picked by the constructor's
 * type, each casting target to the object it updates. Most handlers parse the pushed string into
 * sniffer monitor settings, a Yoda config or native-trace and log-hook switches, or forward it to
 * a skyeye listener. A target of the wrong class throws ClassCastException, which is caught in
 * branches 0, 3 and default but not in 1 and 2.
 */
package com.meituan.android.common.sniffer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.kitefly.KiteflyTypeToken;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.privacy.impl.permission.PermissionHost;
import com.meituan.android.yoda.horn.YodaHornConfig;
import com.meituan.android.yoda.horn.YodaHornConfigManager;
import com.meituan.metrics.NativeToolsState;
import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.laggy.anr.AnrMetricsRecorder;
import com.meituan.metrics.laggy.anr.AnrMonitor;
import com.sankuai.meituan.skyeye.library.core.MonitorState;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfigListener;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfigManager;

import java.util.HashMap;

import org.json.JSONObject;

public final class HornConfigCallback implements HornCallback {

    /**
     * Selects the branch in onChanged: 0 to 3 pick specific handlers, and every other value falls
     * to the skyeye branch.
     */
    public final int type;
    /**
     * The required class depends on type, for example HashMap for 0 and ConfigManager for 3.
     */
    public final Object target;

    public HornConfigCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(boolean success, String s) {
        switch (type) {
            case 0:
                /* 监控参数变更回调 */
                try {
                    // Exceptions are swallowed, so a bad push keeps whatever applyConfig had
                    // already changed.
                    SnifferConfigManager.applyConfig(success, s, (HashMap) target);
                } catch (Exception e) {
                }
                break;
            case 1: {
                /* Yoda horn配置变更回调 */
                org.slf4j.helpers.h.v("YodaHornConfigManager", "onChanged, result = " + s);
                YodaHornConfigManager manager = (YodaHornConfigManager) target;
                // Holding the manager's monitor makes the clear, parse and assign of config and
                // interceptIgnored one step for code that locks the same manager.
                synchronized (manager) {
                    // Cleared first, so an empty or unparseable string leaves config null rather
                    // than the previous value.
                    manager.config = null;
                    if (TextUtils.isEmpty(s)) {
                        org.slf4j.helpers.h.v("YodaHornConfigManager",
                                "updateHornConfig, yoda horn config is empty.");
                    } else {
                        try {
                            YodaHornConfig config = (YodaHornConfig) new Gson().fromJson(s,
                                    new KiteflyTypeToken().getType());
                            manager.config = config;
                            // Recomputed only on a successful parse; on empty or failed input
                            // interceptIgnored keeps its earlier value.
                            manager.interceptIgnored = manager.checkInterceptIgnored(config);
                            org.slf4j.helpers.h.v("YodaHornConfigManager",
                                    "updateHornConfig, updated. interceptIgnoreVersion = "
                                    + ((YodaHornConfig) manager.config).yoda_mtsi_intercept_ignore);
                        } catch (Exception e) {
                            manager.config = null;
                            org.slf4j.helpers.h.v("YodaHornConfigManager",
                                    "updateHornConfig, parse exception = " + e.getMessage());
                        }
                    }
                }
                break;
            }
            case 2:
                /* Metrics配置变更回调 */
                androidx.media3.extractor.metadata.id3.a metricsChangeListener =
                        (androidx.media3.extractor.metadata.id3.a) target;
                _COROUTINE.a.B("Metrics.BgExp", "enable: %b config: %s", metricsChangeListener.c, s);
                break;
            case 3:
                /* native trace配置变更回调 */
                MetricxLogs.getInstance().log("NativeTraceConfig", success, s);
                try {
                    // A missing key or non-boolean value throws and ends the branch; fields
                    // assigned before it keep their new values, and later ones keep their old
                    // ones.
                    JSONObject obj = new JSONObject(s);
                    ConfigManager configManager2 = (ConfigManager) target;
                    configManager2.nativeTraceEnabled = obj.getBoolean("native_trace_enable");
                    boolean enable = obj.getBoolean("report_empty_error_state_enable");
                    AnrMetricsRecorder recorder = AnrMetricsRecorder.getInstance();
                    // The stored flag is written only once the recorder is initialized, while the
                    // AnrMonitor static below is set either way.
                    if (AnrMetricsRecorder.initialized) {
                        recorder.storage.setBoolean("enableEmptyProcessErrorStateInfo", enable);
                    }
                    AnrMonitor.reportEmptyErrorStateEnabled = enable;
                    configManager2.hookEnabled = obj.getBoolean("hook_LogMessage_enable");
                    // The value is a JSON array inside a string, so it is parsed a second time;
                    // for example ["main"] becomes a one-element String[].
                    configManager2.hookTargets = new Gson().fromJson(obj.getString("hook_LogMessage_thread"),
                            String[].class);
                    // Called last, after hookEnabled and hookTargets hold the new values.
                    NativeToolsState.getInstance().tryHookLogMessage();
                } catch (Exception e) {
                }
                break;
            default:
                /* skyeye配置变更回调 */
                try {
                    // An empty string skips the listener but still overwrites configJson. The
                    // listener is reached through MonitorState.callback, whose target must be a
                    // SkyeyeConfigManager. Throwable is caught, so errors from the listener are
                    // swallowed too.
                    if (!TextUtils.isEmpty(s)) {
                        PermissionHost holder = ((MonitorState) target).callback;
                        if (holder != null) {
                            SkyeyeConfigListener listener = ((SkyeyeConfigManager) holder.target).configListener;
                            if (listener != null) {
                                listener.onConfigUpdate(s);
                            }
                        }
                    }
                    ((MonitorState) target).configJson = s;
                } catch (Throwable e) {
                }
                break;
        }
    }
}
