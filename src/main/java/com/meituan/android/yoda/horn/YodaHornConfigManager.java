package com.meituan.android.yoda.horn;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.metricx.helpers.AppContextHolder;

/**
 * Holds the verification SDK's remote config as the horn callback last parsed it, and whether the
 * security interception is to be skipped for this app version.
 */
public final class YodaHornConfigManager {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final YodaHornConfigManager INSTANCE = new YodaHornConfigManager();

    /**
     * Volatile, so a config that the horn callback sets on one thread is seen by readers on other
     * threads.
     */
    public volatile YodaHornConfig config;

    /** The process's one holder of the SDK's remote config. */
    public static YodaHornConfigManager getInstance() {
        return INSTANCE;
    }
    public volatile boolean interceptIgnored;

    /**
     * True when the config's yoda_mtsi_intercept_ignore, a comma-separated list of app versions,
     * names the version this app runs.
     */
    public boolean checkInterceptIgnored(YodaHornConfig config) {
        if (config == null || TextUtils.isEmpty(config.yoda_mtsi_intercept_ignore)) {
            return false;
        }
        String version = appVersion();
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        // Each entry is trimmed, so "1.0, 1.1" matches version "1.1". The match is exact, with no
        // prefixes or ranges.
        for (String ignored : config.yoda_mtsi_intercept_ignore.split(",")) {
            if (version.equals(ignored.trim())) {
                return true;
            }
        }
        return false;
    }

    private static String appVersion() {
        Context context = AppContextHolder.INSTANCE.context;
        if (context == null) {
            return null;
        }
        try {
            // Any failure to read the package info means an unknown version, and an unknown
            // version never matches.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
