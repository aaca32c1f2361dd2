/*
 * Keeps the parsed refresh_url_switch config, fetched through Horn, in one static field. It
 * answers two questions: whether refresh is switched on, and whether a given URL should be
 * overridden. Until pullRefreshUrlConfig has led to a successful parse, the switch reads false and
 * every URL is overridden.
 */
package com.dianping.titans.js.jshandler;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.titans.protocol.utils.JsonUtils;
import com.sankuai.titans.protocol.utils.UrlUtils;

import java.util.HashSet;
import java.util.Set;

public class RefreshUrlConfigManager {
    private static final String CONFIG_REFRESH_URL = "refresh_url_switch";
    private static RefreshUrlConfig refreshUrlConfig;

    public static boolean getRefreshUrlConfig() {
        if (refreshUrlConfig != null) {
            return refreshUrlConfig.refreshUrl;
        }

        return false;
    }

    public static void pullRefreshUrlConfig() {
        HornCallback callback = new HornCallback() {

            @Override
            public void onChanged(boolean success, String strConfig) {
                if (success && !TextUtils.isEmpty(strConfig)) {
                    try {
                        // A failed or empty fetch, or a parse error, leaves the previous config in
                        // place.
                        refreshUrlConfig = JsonUtils.getExcludeGson().fromJson(strConfig, RefreshUrlConfig.class);
                    } catch (Exception e) {
                    }
                }
            }
        };
        // Both calls share one callback, so the cached value and later updates go through the same
        // parsing.
        Horn.accessCache(CONFIG_REFRESH_URL, callback);
        Horn.register(CONFIG_REFRESH_URL, callback);
    }

    /**
     * 拦截指定url，指定url不刷新，其他都刷新
     */
    public static boolean shouldOverrideLoading(String url) {
        if (!TextUtils.isEmpty(url) && refreshUrlConfig != null && refreshUrlConfig.urlList != null) {
            Set<String> urlSet = new HashSet<String>(refreshUrlConfig.urlList);
            for (String temp : urlSet) {
                // Only the URL's query and fragment are stripped before an exact comparison. For
                // example, a list entry a/b makes a/b?x=1#y return false, but a/b/ stays true.
                if (!TextUtils.isEmpty(temp) && temp.equals(UrlUtils.clearQueryAndFragment(url))) {
                    return false;
                }
            }
        }
        return true;
    }
}
