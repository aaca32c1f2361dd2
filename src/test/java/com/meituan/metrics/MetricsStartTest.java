package com.meituan.metrics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meituan.android.common.babel.BabelReporter;
import com.meituan.snare.JavaCrashHandler;
import com.meituan.android.common.metricx.helpers.AppLifecycle;
import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.lifecycle.MetricsLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start brings up metrics, its thread and cache, crash capture and the log reporter. */
@RunWith(RobolectricTestRunner.class)
public class MetricsStartTest {

    /** Koin is started by each test's MainApplication, so each test stops it. */
    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void startUpBringsUpTheMonitors() throws Exception {
        // Getting the application runs the app's start-up, which brings up every monitor checked
        // below.
        RuntimeEnvironment.getApplication();
        assertNotNull(MetricsManager.getInstance().context);
        assertSame(MetricsManager.getInstance(), MetricsContextHolder.getInstance());
        assertTrue(AppLifecycle.dispatcher.observers.contains(MetricsLifecycle.getInstance()));
        // Crash capture replaced the default uncaught-exception handler.
        assertSame(JavaCrashHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());
        assertNotNull(BabelReporter.instance);
        MetricsCache cache = MetricsCache.getInstance();
        // The cache loads off the test thread, so the test polls for up to 100 × 20 ms = 2 s.
        for (int i = 0; i < 100 && !cache.loaded; i++) {
            Thread.sleep(20);
        }
        assertTrue(cache.loaded);
    }
}
