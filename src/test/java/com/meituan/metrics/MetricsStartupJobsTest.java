package com.meituan.metrics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;

import com.meituan.android.common.metricx.MetricxSettings;
import com.sankuai.common.utils.ProcessUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import collector.MonitorCollector;

/**
 * The start-up's metrics task (b.kt runs it once a process, on a worker): each test runs it as a
 * fresh start would, since one test JVM holds the SDK's state of an earlier start.
 */
@RunWith(RobolectricTestRunner.class)
public class MetricsStartupJobsTest {

    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void theLastRunsExitIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ActivityManager.class)).addApplicationExitInfo(
                ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                        .setProcessName(ProcessUtils.getCurrentProcessName(app))
                        .setPid(android.os.Process.myPid())
                        .setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                        .setReason(ApplicationExitInfo.REASON_CRASH)
                        .setTimestamp(System.currentTimeMillis())
                        .build());
        try (MonitorCollector collector = new MonitorCollector()) {
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            new MetricsStartupTask(MetricsManager.getInstance(), app).run();
            JSONObject record = new JSONObject(collector.await("/metrics", "exitInfo", 3000).body);
            assertEquals(ApplicationExitInfo.REASON_CRASH, record.getInt("reason"));
        } finally {
            System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
        }
    }
}
