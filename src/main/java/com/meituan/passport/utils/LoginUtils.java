// Interim: the first-commit LoginUtils stays in pending/ (it needs the login part); this holds
// only what the storage center and the brought-in passport files call, and gives way to it.
package com.meituan.passport.utils;

import com.dianping.networklog.Logan;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;

import com.meituan.passport.api.IPassportProvider;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.HashMap;
import java.util.List;

public final class LoginUtils {
    public static final String[] logTags = {"Passport"};

    public static void reportModelView(Object page, String bid, String cid, HashMap<Object, Object> customVal) {
        android.util.Log.i("passport", cid + " " + bid + " " + customVal);
    }

    public static void logPassport(String method, String responseCode, String message) {
        Logan.w("Passport, " + method + ", " + responseCode + ", " + message, 0x39, logTags);
    }

    /**
     * The exception is passed to the first registered debug provider, if any. With no provider,
     * this method returns normally.
     */
    public static void throwExceptionIfDebug(Exception exception) {
        List<IPassportProvider> passportProviders = null;
        try {
            passportProviders = ServiceLoader.load(IPassportProvider.class, "passport.status.debug",
                    null);
        } catch (Exception ignored) {
        }
        if (!CollectionUtils.isEmpty(passportProviders) && passportProviders.size() > 0) {
            IPassportProvider passportProvider = passportProviders.get(0);
            if (passportProvider != null) {
                passportProvider.throwExceptionIfDebug(exception);
            }
        }
    }

    /**
     * Unlike reportModelClick, the map goes in the third argument and the cid goes last.
     */
    public static void reportModelClickWithMap(Object activity, String bid, String cid, HashMap<String, Object>
            customVal) {
        if (!Statistics.isInitialized()) {
            return;
        }
        String pageInfoKey = AppUtil.generatePageInfoKey(activity);
        Statistics.getChannel("group").writeModelClick(pageInfoKey, bid, customVal, cid);
    }
}
