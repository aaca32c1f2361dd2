/*
 * Routes a remote-configuration callback to one of many unrelated consumers, chosen by the integer
 * type fixed at construction, so one HornCallback class serves every registration site. onChanged
 * switches on type. Some branches only log the response. Others parse it with org.json, Gson or
 * LoginUtils helpers, write the result into static state such as ConfigManager2,
 * MetricXConfigManager, NetLogHolder or LoginUtils fields, and then notify registered listeners. A
 * failed fetch (success false) is either ignored or only logged. Several branches wrap parsing in
 * try blocks so that a malformed response is logged or dropped instead of thrown to the caller.
 */
package com.meituan.android.common.horn;

import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.common.kitefly.KiteflyUtils;
import com.meituan.android.common.locate.reporter.ConfigChangeListener;
import com.meituan.android.common.locate.reporter.ConfigManager2;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.metricx.config.MetricXConfigBean;
import com.meituan.android.common.metricx.config.MetricXConfigListener;
import com.meituan.android.common.metricx.config.MetricXConfigManager;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.metrics.traffic.report.NetLogHolder;
import com.meituan.metrics.traffic.report.NetLogReporter;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.privacy.AdaptionSourceModel;
import com.sankuai.meituan.kernel.net.tunnel.TunnelCommonConfig;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigChangeHandler implements HornCallback {
    /**
     * Selects the branch of onChanged and never changes after construction. Any value without a
     * case of its own, meaning anything outside 0 to 14, falls through to the default
     * tunnel-config branch.
     */
    public final int type;

    @Override
    public final void onChanged(final boolean success, final String response) {
        switch (this.type) {
            // Type 0 accepts the callback and does nothing with it.
            case 0:
                return;
            case 1:
                try {
                    // A failed fetch leaves the stored collect config untouched and notifies no
                    // listener.
                    if (!success) {
                        LogUtils.d("ConfigCenter collector config is not enable");
                        return;
                    }
                    LogUtils.d("ConfigCenter collector config " + response);
                    CopyOnWriteArrayList<ConfigChangeListener> copyOnWriteArrayList = ConfigManager2.listenerList;
                    LogUtils.d("ConfigCenter track listenerList is " + copyOnWriteArrayList.size());
                    // The config is stored before the listeners run, so each onCollectConfigChange
                    // call can read the new values from ConfigManager2.
                    ConfigManager2.updateCollectConfig(response);
                    if (copyOnWriteArrayList != null && copyOnWriteArrayList.size() > 0) {
                        // Iteration over a CopyOnWriteArrayList works on a snapshot, so a listener
                        // that registers or unregisters during the loop does not disturb it.
                        Iterator<ConfigChangeListener> it = copyOnWriteArrayList.iterator();
                        while (it.hasNext()) {
                            ConfigChangeListener next = it.next();
                            LogUtils.d("ConfigCenter track listener is " + next.getClass().toString());
                            next.onCollectConfigChange();
                        }
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    LogUtils.d("collectCallback onChange method exception: " + e.getMessage());
                    return;
                }
            // This branch mirrors the collect branch but stores the response with
            // updateTrackConfig and calls onTrackConfigChange. It iterates the same listenerList.
            case 2:
                try {
                    if (!success) {
                        LogUtils.d("ConfigCenter track config is not enable");
                    } else {
                        LogUtils.d("ConfigCenter track config " + response);
                        CopyOnWriteArrayList<ConfigChangeListener> copyOnWriteArrayList2 = ConfigManager2.listenerList;
                        LogUtils.d("ConfigCenter track listenerList is " + copyOnWriteArrayList2.size());
                        ConfigManager2.updateTrackConfig(response);
                        if (copyOnWriteArrayList2 != null && copyOnWriteArrayList2.size() > 0) {
                            Iterator<ConfigChangeListener> it2 = copyOnWriteArrayList2.iterator();
                            while (it2.hasNext()) {
                                ConfigChangeListener next2 = it2.next();
                                LogUtils.d("ConfigCenter track listener is " + next2.getClass().toString());
                                next2.onTrackConfigChange();
                            }
                        }
                    }
                } catch (Throwable th) {
                    LogUtils.log(th);
                }
                return;
            case 3:
                try {
                    if (!success) {
                        LogUtils.d("ConfigCenter alog config is not enable");
                    } else {
                        // The alog response is logged but not stored in ConfigManager2; only the
                        // alogListeners list is consulted.
                        LogUtils.d("ConfigCenter alog config " + response);
                        CopyOnWriteArrayList copyOnWriteArrayList3 = ConfigManager2.alogListeners;
                        if (copyOnWriteArrayList3 != null && copyOnWriteArrayList3.size() > 0) {
                            Iterator it3 = copyOnWriteArrayList3.iterator();
                            if (it3.hasNext()) {
                                // The first listener never fits the expected callback type; the failure is logged below.
                                if (it3.next() == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                        }
                    }
                } catch (Throwable th2) {
                    LogUtils.log(th2);
                }
                return;
            case 4:
                // Only a successful fetch changes the take-turns flag; on failure the previous
                // value stays.
                if (!success) {
                    return;
                }
                try {
                    // A missing key defaults to false, so a response of {} turns take-turns off.
                    // Invalid JSON throws JSONException, which leaves both the AppUtil value and
                    // the stored value unchanged.
                    boolean optBoolean = new JSONObject(response).optBoolean("take_turns_on", false);
                    AppUtil.setIsOpenTakeTurns(optBoolean);
                    // Called before OneIdCache.storage is used; its return value is ignored.
                    OneIdCache.getInstance(OneIdHandler.mContext);
                    // The flag is written to OneIdCache.storage as well as to AppUtil, under the
                    // same key name as the JSON field.
                    OneIdCache.storage.setBoolean("take_turns_on", optBoolean);
                    return;
                } catch (JSONException unused) {
                    return;
                }
            case 5:
                if (success) {
                    MetricxLogs.logger().log("Horn config metricx: " + response);
                    try {
                        // Gson returns null for an empty response and throws on malformed JSON.
                        // Both cases are replaced with a default MetricXConfigBean just below, so
                        // the static field is not left null after this block.
                        MetricXConfigManager.metricXConfigBean = new Gson().fromJson(response, MetricXConfigBean.class);
                    } catch (Exception e2) {
                        MetricxLogs.errorLogger().logArgs("initMetricsWithHornConfig() failed to get metricx config: ", e2.getMessage());
                        MetricXConfigManager.metricXConfigBean = new MetricXConfigBean();
                    }
                    if (MetricXConfigManager.metricXConfigBean == null) {
                        MetricXConfigManager.metricXConfigBean = new MetricXConfigBean();
                    }
                    NetLogReporter netLogReporter = NetLogHolder.INSTANCE;
                    MetricXConfigBean metricXConfigBean = MetricXConfigManager.metricXConfigBean;
                    if (metricXConfigBean != null) {
                        netLogReporter.enabled = metricXConfigBean.net_detail_report;
                        netLogReporter.reportEnabled = metricXConfigBean.net_detail_logan;
                        netLogReporter.debugMode = metricXConfigBean.net_aysnc_logan;
                        netLogReporter.intervalSeconds = metricXConfigBean.net_type_cached_time;
                        // A sample rate of zero or below keeps the reporter's existing rate. For
                        // example, 50 replaces it but 0 does not.
                        int i = metricXConfigBean.net_detail_sample_rate;
                        if (i > 0) {
                            netLogReporter.sampleRate = i;
                        }
                    }
                    // Listeners receive the bean only after the NetLogHolder reporter fields have
                    // been set from it.
                    Iterator<MetricXConfigListener> it4 = MetricXConfigManager.getInstance().getMetricXConfigListeners().iterator();
                    while (it4.hasNext()) {
                        it4.next().onConfigUpdated(MetricXConfigManager.metricXConfigBean);
                    }
                    return;
                }
                // On failure the stored bean, the reporter settings and the listeners are all left
                // as they were.
                MetricxLogs.logger().log("Error in Horn config metricx: " + response);
                return;
            // Types 6 through 10 only log the response and apply nothing, whatever the value of
            // success.
            case 6:
                Logan.w(androidx.compose.foundation.text.selection.y.r("[MetricsIOMonitorCallback.initHorn] Config Changed: ",
                        response) == null ? "" : response, 3);
                return;
            case 7:
                _COROUTINE.a.K(3, "Metrics.Patron",
                        androidx.compose.foundation.text.selection.y.r("Config Changed: ", response) == null ? "" : response);
                return;
            case 8:
                _COROUTINE.a.K(3, "Metrics.SockMonitor",
                        androidx.compose.foundation.text.selection.y.r("Config Changed: ", response) == null ? "" : response);
                return;
            case 9:
                MetricxLogs.logger().logTagged("MetricsRemoteConfigManager", "update local metrics_config.", response);
                return;
            case 10:
                MetricxLogs.logger().log(" 卡顿 horn 结果 " + response);
                return;
            case 11:
                // Login config is applied only for a successful, non-empty response.
                // TextUtils.isEmpty also treats null as empty.
                if (success && !TextUtils.isEmpty(response)) {
                    LoginUtils.applyLoginConfig(LoginUtils.parseConfigJson(response));
                    return;
                }
                return;
            case 12:
                if (!success || TextUtils.isEmpty(response)) {
                    return;
                }
                JsonObject parseConfigResultJson = LoginUtils.parseOtherConfigJson(response);
                // The preload flag is read only when the key exists. applyOtherConfig below still
                // runs with the parsed object even when that object is null or lacks the key.
                if (!(parseConfigResultJson == null || parseConfigResultJson.get("beginGetOneKeyPhoneNum") == null)) {
                    try {
                        // getAsBoolean can throw for a value that is not a primitive. The catch
                        // then keeps the flag at its old value and still lets applyOtherConfig
                        // run.
                        LoginUtils.concurrentPreloginEnabled = parseConfigResultJson.get("beginGetOneKeyPhoneNum").getAsBoolean();
                        // SkyeyeConfig is reloaded whenever the flag is read, whether it is true
                        // or false; the operator provider is notified only when it is true.
                        SkyeyeConfig.reload();
                        if (LoginUtils.concurrentPreloginEnabled) {
                            LoginUtils.notifyOperatorLoginProvider();
                        }
                    } catch (Exception e3) {
                        LoginUtils.logPassport("parseBeginGetPhoneNum", "Exception e=" + e3, "");
                    }
                }
                LoginUtils.applyOtherConfig(parseConfigResultJson);
                return;
            case 13:
                try {
                    // A parsed model never fits the expected type; the failure is swallowed.
                    if (success && new Gson().fromJson(response, AdaptionSourceModel.class) != null) {
                        throw new ClassCastException();
                    }
                } catch (Throwable unused4) {
                }
                return;
            case 14:
                // The raw response is printed even on failure, because printing happens before the
                // success check.
                System.out.println("TunnelConfig, result: " + response);
                if (success && !TextUtils.isEmpty(response)) {
                    // SnifferConfig receives only successful, non-empty responses.
                    SnifferConfig.handleConfig(response);
                    return;
                }
                return;
            default:
                // The response is printed before the success and emptiness checks, so failed
                // fetches are printed too.
                System.out.println("TunnelCommonConfig, result: " + response);
                if (success && !TextUtils.isEmpty(response)) {
                    try {
                        if (!TextUtils.isEmpty(response)) {
                            // A parsed config never fits the expected type; the failure is logged below.
                            if (new Gson().fromJson(response, TunnelCommonConfig.class) != null) {
                                throw new ClassCastException();
                            }
                        }
                    } catch (Exception e4) {
                        // The stack trace string is captured and initPrivacy is called before the
                        // trace is written through Logan.
                        String stackTraceString = Log.getStackTraceString(e4);
                        KiteflyUtils.initPrivacy();
                        Logan.w(stackTraceString, 3);
                    }
                }
                return;
        }
    }

    private void notifyChange(String response, boolean success) {
    }

    /**
     * Binds the instance to one onChanged branch for its whole life.
     */
    public ConfigChangeHandler(int i) {
        this.type = i;
    }

    /**
     * The second argument is ignored, so this instance behaves exactly like one built with
     * ConfigChangeHandler(i).
     */
    public ConfigChangeHandler(int i, Object obj) {
        this.type = i;
    }
}
