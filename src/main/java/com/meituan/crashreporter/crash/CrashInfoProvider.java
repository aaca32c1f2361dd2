/*
 * Builds the main extra-info map for a crash report. It flattens two JSON objects from
 * CrashHelper.logger into strings and, if StateManager has started, adds its report map. Later
 * sources overwrite earlier ones when keys clash. Any Throwable along the way makes collect return
 * null instead of a partial map.
 */
package com.meituan.crashreporter.crash;

import com.meituan.crashreporter.CrashHelper;
import com.meituan.metrics.DebugCallback;
import com.meituan.metrics.common.StateManager;
import com.meituan.snare.ExtraInfoCollector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class CrashInfoProvider extends ExtraInfoCollector {
    @Override
    public void onFinish(String stackTrace, boolean background) {
    }

    @Override
    public Map<String, String> collect(String stackTrace, boolean background) {
        try {
            synchronized (DebugCallback.getInstance().passportLock) {
                DebugCallback.instance.getClass();
            }

            Map<String, String> result = new HashMap<>();
            // getString turns non-string values into text, so a number 5 is stored as "5".
            JSONObject baseInfo = CrashHelper.logger.getRecordWrapper();
            for (Iterator<String> keys = baseInfo.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.put(key, baseInfo.getString(key));
            }

            JSONObject extraInfo = CrashHelper.logger.collectCrashInfo(stackTrace, background);
            for (Iterator<String> keys = extraInfo.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.put(key, extraInfo.getString(key));
            }

            StateManager instance = StateManager.instance;
            boolean started;
            // Only the started flag is read under the lock; buildReportMap runs after it is
            // released.
            synchronized (instance) {
                started = instance.started;
            }
            if (started) {
                result.putAll(instance.buildReportMap());
            }
            return result;
        } catch (Throwable e) {
            return null;
        }
    }
}
