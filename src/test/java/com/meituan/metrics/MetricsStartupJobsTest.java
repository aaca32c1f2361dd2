package com.meituan.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornConfig;
import com.meituan.android.common.locate.provider.TaskRunnable;
import com.meituan.android.common.metricx.MetricxSettings;
import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.laggy.LaggyMonitor;
import com.meituan.metrics.laggy.LaggyTask;
import com.meituan.metrics.laggy.anr.AnrMonitor;
import com.meituan.metrics.sampler.MetricSampleManager;
import com.meituan.metrics.sampler.fps.FpsObserver;
import com.meituan.metrics.sampler.fps.FpsSampler;
import com.meituan.metrics.sampler.fps.ScrollFpsTask;
import com.meituan.metrics.traffic.TrafficRecordManager;
import com.meituan.miscmonitor.IOMonitorPlugin;
import com.meituan.miscmonitor.monitor.MonitorCore;
import com.sankuai.common.utils.ProcessUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import collector.MonitorCollector;
import stubserver.HornConfigServer;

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
    public void theRemoteConfigTurnsOnTheAnrFpsAndTrafficMonitors() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        keptByHorn(ConfigManager.HORN_TYPE, "{\"anrEnable\":true,\"fpsPage\":[\"*\"],\"trafficRate\":2}");
        new MetricsStartupTask(MetricsManager.getInstance(), app).run();
        LaggyTask lagTask = LaggyMonitor.getInstance().currentMonitor;
        assertSame(AnrMonitor.INSTANCE, lagTask.anrMonitor);
        assertNotNull(lagTask.handler); // started: it follows the main looper's messages
        assertNotNull(MetricSampleManager.getInstance().fpsSampler);
        assertTrue(TrafficRecordManager.getInstance().enabled.get());
    }

    /** The config an earlier run fetched and Horn kept. */
    private static void keptByHorn(String type, String config) throws Exception {
        try (HornConfigServer server = new HornConfigServer()) {
            HornConfig.serverUrl = server.url();
            server.configs.put(type, config);
            HornConfig.cache.setFetchState(0, type, 0L); // an earlier start's fetch is not fresh
            Horn.register(type, (ok, kept) -> { });
            HornConfig.current().worker.submit(() -> { }).get();
        }
    }

    /** A page that takes part in the scroll event listener's FPS. */
    public static class ObservedPage extends Activity implements FpsObserver {
    }

    @Test
    public void aScrollOnAnObservedPageIsTimed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        keptByHorn(ConfigManager.HORN_TYPE, "{\"fpsScroll\":[\"*\"]}");
        keptByHorn("metricx", "{}"); // the scroll event listener is not rolled back
        new MetricsStartupTask(MetricsManager.getInstance(), app).run();
        FpsSampler sampler = MetricSampleManager.getInstance().fpsSampler;
        ObservedPage page = Robolectric.buildActivity(ObservedPage.class).setup().get();
        sampler.onPageEnter(page);
        sampler.beginPageSampling(page, "ObservedPage"); // as the page's first touch does

        long frame = 16_000_000L;
        sampler.fpsCallback.doFrame(frame);
        new ScrollFpsTask(sampler, 1).run(); // the decor view scrolled
        for (int i = 2; i <= 31; i++) {
            sampler.fpsCallback.doFrame(i * frame);
        }
        new TaskRunnable(22, sampler).run(); // the frames went still
        assertEquals(30, sampler.scrollMetrics.scrollFrameCount);
        assertEquals(30 * frame, sampler.scrollMetrics.frameStartTime);
        sampler.onPageLeave(page);
        assertNull(sampler.scrollMetrics); // closed with the page
    }

    @Test
    public void theIoMonitorTakesItsConfigAndTriesItsNativeHook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        keptByHorn("metrics_io_monitor", "{\"enable\":true,\"main_process\":false,\"ignore_path\":[\"/proc\"]}");
        new MetricsStartupTask(MetricsManager.getInstance(), app).run();
        IOMonitorPlugin plugin = IOMonitorPlugin.getInstance();
        assertTrue(plugin.callback.enabled);
        assertEquals(java.util.Collections.singletonList("/proc"), plugin.callback.monitorTarget);
        assertFalse(MonitorCore.getInstance().started); // its native hook can't be had here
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
