/*
 * Applies a remote config update to a shared Koom: the JSON sets its enable and
 * memory-threshold-dump flags, debug forces enabling, and those flags decide whether ensureSoLoad
 * runs and whether LowMemoryListener is registered.
 */
package com.meituan.android.common.metricx.koom;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.horn.HornCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class KoomConfigListener implements HornCallback {
    public final Koom koom;
    public final Context context;

    public KoomConfigListener(Koom koom, Context context) {
        this.koom = koom;
        this.context = context;
    }

    @Override
    public void onChanged(boolean isHornSuccess, String hornConfig) {
        // A failed fetch or an empty payload leaves every Koom flag as it was and triggers
        // nothing.
        if (!isHornSuccess || TextUtils.isEmpty(hornConfig)) {
            _COROUTINE.a.K(3, "Metrics.Koom", "not enable or result is empty");
            return;
        } else {
            try {
                JSONObject json = new JSONObject(hornConfig);
                // A missing "enable" key falls back to mIsKoomEnable. If the JSON does not parse,
                // neither flag is assigned, but the steps below still run on the earlier values.
                koom.mEnable = json.optBoolean("enable", koom.mIsKoomEnable);
                koom.memoryThresholdDumpEnable = json.optBoolean("memory_threshold_dump_enable", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Checked after parsing, so debug overrides the config; loading still also requires
            // mIsKoomEnable.
            if (koom.isDebug) {
                koom.mEnable = true;
            }
            if (koom.mEnable && koom.mIsKoomEnable) {
                _COROUTINE.a.K(3, "Metrics.Koom", "ensureSoLoad");
                koom.ensureSoLoad();
            }
            if (koom.memoryThresholdDumpEnable) {
                _COROUTINE.a.K(3, "Metrics.Koom", "LowMemoryWatcher init");
                // Watch low-memory callbacks at application level
                ((Application) context.getApplicationContext()).registerComponentCallbacks(LowMemoryListener.INSTANCE);
            }
        }
    }
}
