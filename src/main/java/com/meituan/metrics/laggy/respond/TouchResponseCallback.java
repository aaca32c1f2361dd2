/*
 * On a touch, fills in the owning monitor's page name from the activity, then decides whether
 * response timing is on for that page using the remote config.
 */
package com.meituan.metrics.laggy.respond;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.util.ActivityUtil;
import com.meituan.metrics.window.callback.ActivityTouchListener;

/**
 * TouchResponseCallback
 *
 */
public final class TouchResponseCallback implements ActivityTouchListener {

    public final ResponseTimeMonitor owner;

    public TouchResponseCallback(ResponseTimeMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityTouch(Activity activity, MotionEvent ev) {
        ResponseTimeMonitor _this = this.owner;
        // Only a touch made while pageName is empty sets it; once set, later touches return at
        // once, until something clears pageName.
        if (!TextUtils.isEmpty(_this.pageName)) {
            return;
        }
        _this.pageName = ActivityUtil.getPageName(activity, activity.getClass().getName());
        // 是否开启
        final ConfigManager configManager = ConfigManager.getInstance();
        final String pageName = _this.pageName;
        final MetricsRemoteConfigV2 remoteConfig = configManager.remoteConfig;
        // A missing remote config turns response timing off.
        _this.responseEnabled = remoteConfig != null && remoteConfig.isResponseEnable(pageName);

        MetricxLogs.getLogger().logFormat("Response", "dispatchTouchEvent", _this.pageName, _this.responseEnabled);
    }
}
