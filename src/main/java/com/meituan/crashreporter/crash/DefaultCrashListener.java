package com.meituan.crashreporter.crash;

import android.os.Build;

import com.meituan.snare.ExtraInfoCollector;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the device to every crash report: maker, model and Android release.
 */
public final class DefaultCrashListener extends ExtraInfoCollector {

    @Override
    public Map<String, String> collect(String stackTrace, boolean background) {
        // The stack trace and background flag are not read, so every report gets the same four
        // device fields.
        Map<String, String> info = new HashMap<>();
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("apiLevel", String.valueOf(Build.VERSION.SDK_INT));
        return info;
    }

    /**
     * Nothing to do once a report is finished.
     */
    @Override
    public void onFinish(String stackTrace, boolean background) {
    }
}
