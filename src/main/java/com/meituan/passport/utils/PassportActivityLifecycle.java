/*
 * Responds to activity switch events. When the app comes to the foreground it starts a thread
 * named passport_request bound to this instance. When an activity is destroyed in the main process
 * it creates a task and passes it to PikeGlobalThread. Going to the background does nothing.
 */
package com.meituan.passport.utils;

import android.app.Activity;

import com.dianping.logreportswitcher.utils.LogReportUtils;
import com.dianping.monitor.MonitorBroadcastReceiver;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.sharkpush.ChildViewHelper;
import com.dianping.sharkpush.SharkPushManager;
import com.dianping.sharkpush.SharkPushTunnelManager;
import com.meituan.passport.PassportConfig;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.location.collector.utils.ContextHolder;

public final class PassportActivityLifecycle extends com.meituan.android.aurora.ActivitySwitchCallbacks {


    public static PassportActivityLifecycle instance;
    public boolean isForeground;
    public boolean isBackground;
    public static final MonitorBroadcastReceiver monitor = new MonitorBroadcastReceiver(9);

    public static volatile boolean initialized;

    public PassportActivityLifecycle() {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PassportConfig.getInstance();
        SharkPushTunnelManager pushClient = SharkPushManager.client;
        // The two calls above run in every process; only the task hand-off is limited to the main
        // process.
        if (LogReportUtils.isMainProcess(NVGlobal.context())) {
            ChildViewHelper.getInstance();
            androidx.emoji2.text.n task = new androidx.emoji2.text.n(6);
            com.dianping.sdk.pike.PikeGlobalThread.a(task);
        }
    }

    @Override
    public void onForeground() {
        // No thread is started while the application context is still unset.
        if (ContextHolder.context != null) {
            Jarvis.newThread("passport_request", new com.meituan.android.common.locate.locator.trigger.TaskRunnable2(29, this)).start();
        }
    }

    @Override
    public void onBackground() {

    }

    private void reportMobileNetwork() {
        if (!isForeground) {
            isForeground = true;
            // 应用从后台进前台
            if (isBackground) {
                isBackground = false;
            }
        }
    }
}
