package com.meituan.android.common.metricx.koom;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.meituan.android.common.horn.HornConfig;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.meituan.android.common.metricx.helpers.AppContextHolder;
import com.meituan.crashreporter.crash.CrashReporter;
import com.meituan.snare.Snare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.HornConfigServer;

/** The crash reporter's delayed start-up task follows the heap-dump config; with the threshold dump on, low memory shows in later crash reports. */
@RunWith(RobolectricTestRunner.class)
public class KoomConfigTest {

    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void theThresholdDumpConfigWatchesLowMemory() throws Exception {
        RuntimeEnvironment.getApplication();
        try (HornConfigServer server = new HornConfigServer()) {
            HornConfig.serverUrl = server.url();
            // Both flags are on, so the threshold dump is enabled once this config applies.
            server.configs.put("metrics_koom", "{\"enable\":true,\"memory_threshold_dump_enable\":true}");
            // A type fetched in the last minute is answered from the cache; an earlier start in this JVM may have fetched it.
            HornConfig.cache.setFetchState(0, "metrics_koom", 0L);
            new TaskRunnable2(21, CrashReporter.getInstance()).run(); // b.kt schedules it 10 s after the start
            // Waits for the fetch on the worker, then idles the main looper so the config is
            // applied before the server closes.
            HornConfig.current().worker.submit(() -> { }).get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The config is applied by now, so the check can run after the server is gone.
        assertTrue(Koom.getInstance().memoryThresholdDumpEnable);
        ((Application) AppContextHolder.INSTANCE.context).onLowMemory(); // the monitoring SDK's application
        // The low-memory call above is what adds this key to the collected report.
        assertTrue(Snare.INSTANCE.collect("", false).containsKey("Last low memory time"));
    }
}
