/*
 * Collects device facts (OS, build, battery, identifiers, screen size, language, time zone and
 * device level) into one JSON object and returns it to JS. The work runs on the KNB runtime's
 * thread pool, so the callback fires off the calling thread. Any throwable while gathering aborts
 * the whole reply and yields error code 8 with the stack trace instead of a partial object.
 */
package com.dianping.titans.js.jshandler;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.dianping.titans.bridge.BridgeConfigManager;
import com.sankuai.meituan.android.knb.KNBRuntime;
import com.sankuai.titans.protocol.utils.AppUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class GetDeviceInfoJsHandler extends BaseJsHandler {

    @Override
    public void exec() {
        KNBRuntime.getRuntime().executeOnThreadPool(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    Context context = jsHost().getContext();
                    json.put("os", "Android");
                    json.put("osVersion", Build.VERSION.RELEASE);
                    json.put("manufacturer", Build.MANUFACTURER);
                    json.put("model", Build.MODEL);
                    //KNB暂未提供获取 IDFA 和 IDFV 的方法
                    json.put("idfa", "");
                    json.put("idfv", "");
                    json.put("battery", AppUtils.getRemainingBattery(context));
                    json.put("mac", mac());
                    json.put("imei", imei());

                    //屏幕信息
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    // Sizes are raw pixels from the context's display metrics, not
                    // density-independent units.
                    json.put("displayWidth", displayMetrics.widthPixels);
                    json.put("displayHeight", displayMetrics.heightPixels);

                    //device info
                    Configuration configuration = context.getResources().getConfiguration();
                    Locale locale = configuration.locale;
                    // A null locale gives "unknown" rather than leaving out the key.
                    if (locale != null) {
                        json.put("language", locale.getLanguage());
                    } else {
                        json.put("language", "unknown");
                    }

                    json.put("timeZone", TimeZone.getDefault().getID());
                    json.put("deviceLevel", BridgeConfigManager.getDeviceLevel(context));

                } catch (Throwable throwable) {
                    jsCallbackError(8, Log.getStackTraceString(throwable));
                    // Returning here keeps the success callback from also firing after an error.
                    return;
                }
                jsCallback(json);
            }
        });
    }

    /**
     * Identifier lookups use the host activity, not the context used above.
     */
    private String imei() {
        String imei = BridgeConfigManager.getIMEI(jsHost().getActivity());
        return imei;
    }


    private String mac() {
        String mac = BridgeConfigManager.getMac(jsHost().getActivity());
        return mac;
    }
}
