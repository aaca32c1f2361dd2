/*
 * Holds the white-screen detection settings in one shared instance. The remote config callback
 * replaces that instance whenever a new non-empty JSON value arrives. init wires the callback
 * once, first against the cached value and then for live updates. get returns whichever instance
 * is current, starting with defaults that keep detection off.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteScreenConfig {
    private static final String HORN_CONFIG_TYPE = "titans_white_detection";
    private static WhiteScreenConfig config = new WhiteScreenConfig();
    private static volatile boolean inited = false;
    public double detectionWaitTime = 5.0d;
    public double idleWaitingTime = 0.1d;
    public double pixelTolerance = 1.0d;
    public double screenShotScale = 1.0d;
    public double whiteRatio = 0.5d;
    public boolean whiteScreenDetectionSwitch = false;

    /**
     * Keys missing from the JSON take the same defaults as the fields. Unparsable JSON prints a
     * stack trace and yields an all-default config, so detection is switched off.
     */
    private static WhiteScreenConfig from(String json) {
        WhiteScreenConfig whiteScreenConfig = new WhiteScreenConfig();
        try {
            JSONObject jsonObject = new JSONObject(json);
            whiteScreenConfig.whiteScreenDetectionSwitch = jsonObject.optBoolean("whiteScreenDetectionSwitch", false);
            whiteScreenConfig.detectionWaitTime = jsonObject.optDouble("detectionWaitTime", 5.0d);
            whiteScreenConfig.pixelTolerance = jsonObject.optDouble("pixelTolerance", 1.0d);
            whiteScreenConfig.whiteRatio = jsonObject.optDouble("whiteRatio", 0.5d);
            whiteScreenConfig.screenShotScale = jsonObject.optDouble("screenShotScale", 1.0d);
            whiteScreenConfig.idleWaitingTime = jsonObject.optDouble("idleWaitingTime", 0.1d);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return whiteScreenConfig;
    }

    public static WhiteScreenConfig get() {
        return config;
    }

    public static void init() {
        if (!inited) {
            synchronized (WhiteScreenConfig.class) {
                if (!inited) {
                    HornCallback callback = new HornCallback() {
                        @Override
                        public void onChanged(boolean success, String value) {
                            if (success && !TextUtils.isEmpty(value)) {
                                WhiteScreenConfig.onConfigChange(value);
                            }
                        }
                    };
                    // The same callback serves both the cached read and the registration for later
                    // changes.
                    Horn.accessCache(HORN_CONFIG_TYPE, callback);
                    Horn.register(HORN_CONFIG_TYPE, callback);
                    // Set after both calls and inside the lock, so a second init call returns
                    // without registering again.
                    inited = true;
                }
            }
        }
    }

    private static void onConfigChange(String json) {
        // Replaces the object instead of changing it in place, so holders of the old instance keep
        // their values.
        config = from(json);
    }

    public void setWhiteScreenDetectionSwitch(boolean whiteScreenDetectionSwitch) {
        this.whiteScreenDetectionSwitch = whiteScreenDetectionSwitch;
    }
}
