/*
 * Applies remote configuration delivered through a HornCallback, choosing the branch by the
 * configType fixed at construction. Type 0 parses locate settings through ConfigManager2 and then
 * notifies its registered listeners. Type 1 stores identifier-related flags and a process set in
 * OneIdCache storage. Every other type treats the payload as device-level and CPU-score settings,
 * writing them to the "metrics_device_config_sp" preferences, ActivityUtil, DeviceScore and CIP
 * storage. Each branch does nothing when isExist is false; branches 0 and 1 catch any Throwable,
 * while the default branch catches only JSON parsing failures.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.kitefly.KiteflyTypeToken;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.metrics.util.ActivityUtil;
import com.meituan.metrics.util.ChannelUsage;
import com.meituan.metrics.util.DeviceLevel;
import com.meituan.metrics.util.DeviceScore;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigChangeHandler implements HornCallback {
    /**
     * Selects the branch in onChanged: 0 for locate config, 1 for the OneId flags, and any other
     * value for the device-level config.
     */
    public final int configType;
    public final Context context;

    public ConfigChangeHandler(final Context context, final int configType) {
        this.configType = configType;
        this.context = context;
    }

    /**
     * @param isExist   配置是否可用
     * @param result    配置内容
     */
    @Override
    public final void onChanged(boolean isExist, String result) {
        switch (this.configType) {
            case 0:
                try {
                    if (isExist) {
                        LogUtils.d("ConfigCenter locate config " + result);
                        // Listeners are notified only after this parse returns; if it throws, the
                        // catch below logs the message and no listener hears about the change.
                        ConfigManager2.parseLocateInnerConfig(context, result);
                        // The copy-on-write list lets the loop walk a snapshot, so listeners added
                        // or removed meanwhile don't disturb the iteration.
                        CopyOnWriteArrayList<ConfigChangeListener> listeners = ConfigManager2.listeners;
                        if (listeners != null &&
                                listeners.size() > 0) {
                            for (ConfigChangeListener listener : listeners) {
                                listener.onLocateConfigChange();
                            }
                        }
                    } else {
                        LogUtils.d("ConfigCenter locate config is not enable");
                    }
                } catch (Throwable e) {
                    LogUtils.d("locateCallback onChange method exception: " + e.getMessage());
                }
                break;
            case 1:
                if (isExist) {
                    try {
                        // Errors from here on are swallowed without logging, so values already
                        // written, such as the two flags, stay stored if a later step fails.
                        JSONObject jsonObject = new JSONObject(result);
                        OneIdCache.getInstance(context);
                        // Missing keys fall back to enabled for the new flag and disabled for the
                        // old one, so an empty object "{}" stores true and false.
                        OneIdCache.storage.setBoolean("new_honor_oaid_enable",
                                jsonObject.optBoolean("new_honor_oaid_enable", true));
                        OneIdCache.getInstance(context);
                        OneIdCache.storage.setBoolean("old_honor_oaid_enable",
                                jsonObject.optBoolean("old_honor_oaid_enable", false));
                        JSONObject shieldJson = jsonObject.optJSONObject("updateShieldProcess");
                        // Without "updateShieldProcess" the stored set is left as it was; with it
                        // but no "processList", an empty set is stored and replaces the previous
                        // one.
                        if (shieldJson != null) {
                            JSONArray jsonArray = shieldJson.optJSONArray("processList");
                            Set<String> shieldProcessList = new HashSet<>();
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    shieldProcessList.add(jsonArray.getString(i));
                                }
                            }
                            OneIdCache.getInstance(context);
                            OneIdCache.storage.setStringSet("shieldProcessList", shieldProcessList);
                        }
                    } catch (Throwable e) {

                    }
                }
                break;
            default:
                if (isExist) {
                    String level = "";
                    try {
                        SharedPreferences deviceConfigSP = context.getSharedPreferences("metrics_device_config_sp", 0);
                        JSONObject json = new JSONObject(result);
                        boolean enableScore = json.optBoolean("enableDeviceScore", false);
                        String newLevelInfo = json.optString("newLevel", "");
                        boolean useNewLevel = json.optBoolean("useNewDeviceModel", false);
                        SharedPreferences.Editor editor = deviceConfigSP.edit();
                        // A "newLevel" that parses to UN_KNOW does not overwrite one already
                        // stored; it is written only when it parses to a known level or no value
                        // exists yet.
                        if (!(ActivityUtil.parseDeviceLevel(newLevelInfo) == DeviceLevel.UN_KNOW && deviceConfigSP.contains("newLevel"))) {
                            editor.putString("newLevel", newLevelInfo);
                        }
                        editor.putBoolean("enableScore", enableScore)
                                .putBoolean("useNewLevel", useNewLevel).apply();
                        // The level is only read here; it is persisted after the try so that the
                        // fallback path below can also supply it.
                        level = json.optString("level", "");
                        ActivityUtil.newDeviceLevel = ActivityUtil.parseDeviceLevel(newLevelInfo);

                        // Generic part scores are applied first, then the entry whose key equals
                        // this device's hardware name, so hardware-specific scores are processed
                        // last.
                        ActivityUtil.updateCpuScores(json.optJSONObject("cpuPartScores"));
                        JSONObject cpuHardwareScores = json.optJSONObject("cpuHardwareScores");
                        if (cpuHardwareScores != null) {
                            String hardwareName = null;
                            try {
                                hardwareName = ActivityUtil.getHardwareName();
                            } catch (IOException e) {
                                Logan.w("DeviceUtil processHornCallback getHardwareName failed:" + e, 3);
                                MetricxLogs.getInstance().logWithTag("DeviceUtil",
                                        new Object[]{"processHornCallback getHardwareName failed: ", e});
                            }
                            // If the hardware name can't be read or is empty, only the generic
                            // part scores are used.
                            if (!TextUtils.isEmpty(hardwareName)) {
                                for (Iterator<String> iter = cpuHardwareScores.keys(); iter.hasNext(); ) {
                                    String key = iter.next();
                                    if (key.equals(hardwareName)) {
                                        ActivityUtil.updateCpuScores(cpuHardwareScores.optJSONObject(key));
                                        break;
                                    }
                                }
                            }
                        }
                        // Scores are persisted only when non-empty, so an empty result leaves the
                        // previously cached object in CIP storage.
                        if (!DeviceScore.cpuPartScores.isEmpty()) {
                            CIPStorageCenter.instance(context, "cpu_part_scores")
                                    .setObject("cpuPartScores", DeviceScore.cpuPartScores, ChannelUsage.cpuPartScoresType);
                        }
                        DeviceScore.updateDeviceScore(context);
                    } catch (JSONException e) {
                        // When org.json rejects the payload, Gson parses it into a map just to
                        // recover "level"; a missing "level" makes get return null and toString
                        // throw, which the catch turns into an empty level.
                        try {
                            Type type = new KiteflyTypeToken().getType();
                            HashMap<String, Object> configMap = new Gson().fromJson(result, type);
                            level = configMap.get("level").toString();
                        } catch (Exception e1) {
                            MetricxLogs.getInstance().log(e1.getMessage());
                            level = "";
                        }
                    }
                    //存到 ActivityUtil
                    //存到 SP
                    if (!TextUtils.isEmpty(level)) {
                        ActivityUtil.currentLevel = ActivityUtil.parseDeviceLevel(level);
                        context.getSharedPreferences("metrics_device_config_sp", Context.MODE_PRIVATE).
                                edit().putString("level", level).apply();
                    }
                }
                break;
        }
    }
}
