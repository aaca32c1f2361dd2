/*
 * Takes remote configuration and stores the background mobile-traffic switch, rate and byte limit
 * in the storage channel metrics_bg_mobile_traffic_horn. Nothing is written when the config does
 * not exist, when the result is empty, or when the context is null.
 */
package com.meituan.metrics.traffic;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.HornCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class BgTrafficHornCallback implements HornCallback {
    public final BgSysTrafficManager manager;
    public final Context context;
    public BgTrafficHornCallback(BgSysTrafficManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
    @Override
    public final void onChanged(boolean isExist, String result) {
        if (isExist) {
            try {
                // 根据horn的Exist字段确定是否配置有内容，有数据则解析并保存下来
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                if (this.context == null) {
                    return;
                }
                CIPStorageCenter storage = CIPStorageCenter.instance(this.context, "metrics_bg_mobile_traffic_horn", 2);
                // getJSONObject throws JSONException when bg_mobile_traffic_config is missing, and
                // then none of the three values is stored; absent fields fall back to false, -1.0
                // and 104857600 bytes.
                JSONObject config = new JSONObject(result).getJSONObject("bg_mobile_traffic_config");
                boolean enableTraffic = config.optBoolean("enable_bg_mobile_traffic", false);
                double trafficRate = config.optDouble("bg_mobile_traffic_rate", -1.0);
                long trafficLimit = config.optLong("bg_mobile_traffic_limit", 104857600L); //100M
                storage.setBoolean("enable_bg_mobile_traffic", enableTraffic);
                storage.setDouble("bg_mobile_traffic_rate", trafficRate);
                storage.setLong("bg_mobile_traffic_limit", trafficLimit);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
