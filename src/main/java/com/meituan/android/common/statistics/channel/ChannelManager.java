package com.meituan.android.common.statistics.channel;

import android.content.Context;

import com.meituan.android.common.statistics.utils.LXAppUtils;
import com.meituan.android.common.unionid.oneid.OneIdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The analytics channels' shared part: the default environment every record of the app carries
 * (app name and version, SDK version, client type, the device's union id).
 */
public final class ChannelManager {
    private final Map<String, String> defaultEnvironment = new ConcurrentHashMap<>();

    public ChannelManager(Context context) {
        // String.valueOf stores a missing name or version as the text "null", because the map
        // takes no null values.
        defaultEnvironment.put("appnm", String.valueOf(LXAppUtils.getApplicationName(context)));
        defaultEnvironment.put("app", String.valueOf(LXAppUtils.getVersionName(context)));
        defaultEnvironment.put("sdk_ver", "4.98.0");
        defaultEnvironment.put("ct", "android");
        String unionId = OneIdHandler.getInstance(context).getLocalOneId();
        // Left out when the device has no local union id, since the map would reject null.
        if (unionId != null) {
            defaultEnvironment.put("union_id", unionId);
        }
    }

    public Map<String, String> getDefaultEnvironment() {
        return defaultEnvironment;
    }
}
