/*
 * Builds one shared LocateConfig when the class is first loaded, applying fixed defaults first and
 * then values from the stored trigger_config_locate JSON, if any.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.common.locate.platform.logs.LocateLogger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TriggerConfigLoader {
    public static final LocateConfig config;
    static {
        // Defaults are zero delay and intervals, 60000 ms cache validity, 1000 ms minimum
        // interval, 5000 ms timeout and disabled.
        LocateConfig locateConfig = new LocateConfig();
        locateConfig.startDelay = 0L;
        locateConfig.foregroundInterval = 0L;
        locateConfig.backgroundInterval = 0L;
        locateConfig.gpsInterval = 0L;
        locateConfig.wifiInterval = 0L;
        locateConfig.cellInterval = 0L;
        locateConfig.sensorInterval = 0L;
        locateConfig.cacheValidTime = 60000L;
        locateConfig.lastTriggerTime = 0L;
        locateConfig.minInterval = 1000L;
        locateConfig.minDistance = 0;
        locateConfig.enabled = false;
        locateConfig.timeout = 5000L;
        // The context comes from a global static at class-load time; if it is null then, the
        // defaults stay for the life of the process, because the static block runs once.
        Context context = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e;
        if(context != null) {
            SharedPreferences sharedpreferences = ConfigManager.getConfig(context.getApplicationContext());
            String str = sharedpreferences.getString("trigger_config_locate", "");
            // An empty or missing string keeps the defaults.
            if(!TextUtils.isEmpty(str)) {
                JSONObject json = null;
                try {
                    json = new JSONObject(str);
                } catch (JSONException e) {
                    // Unparseable JSON is logged and leaves json null, so the defaults are kept.
                    LocateLogger.log("init trigger optconfig exception:" + e.getMessage());
                }
                if (json != null) {
                    // Only valid JSON reaches parse, which receives the config already filled with
                    // defaults.
                    locateConfig.parse(json);
                }
            }
        }
        config = locateConfig;
    }
}
