package com.meituan.crashreporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meituan.android.common.metricx.MetricxSettings;
import com.meituan.android.common.metricx.helpers.AppBusHolder;
import com.meituan.crashreporter.container.ContainerRegistry;
import com.meituan.crashreporter.container.ContainerState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import collector.MonitorCollector;

/** A crash caught after start-up is kept with the page stack and then reported, at the latest when the app goes to the background. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /** Koin is started by each test\'s MainApplication, so each test stops it. */
    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void aCrashIsKeptWithThePageStackAndReported() throws Exception {
        // Getting the application runs its start-up, which installs the crash handler that catches
        // the worker's exception.
        RuntimeEnvironment.getApplication();
        com.meituan.snare.JavaCrashHandler.firstCrash.set(true); // a fresh process to the once-only handler

        ContainerState container = new ContainerState("main");
        synchronized (ContainerRegistry.INSTANCE) {
            ContainerRegistry.INSTANCE.containers.put("main", container);
        }
        container.pushRecord("Index/home");
        container.pushRecord("detail");
        // Pushing home and then detail, then popping, leaves only Index/home, so the report has no
        // detail.
        container.pageStack.pop();

        // The uncaught exception reaches the default handler, and the thread's name is what the
        // report gives as "thread".
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        }, "worker");
        crashing.start();
        // The join makes sure the crash is kept before any report is asked for.
        crashing.join();

        try (MonitorCollector collector = new MonitorCollector()) {
            // The collector's address is set before reporting, so the report goes to this
            // collector.
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            CrashReportManager.getInstance().reportPending();
            MonitorCollector.Received crash = collector.await("/crash", 2000);
            JSONObject report = new JSONObject(crash.body);
            assertEquals("worker", report.getString("thread"));
            assertTrue(report.getString("stackTrace").contains("boom in worker"));
            // containerInfo is a JSON array held in a string. Entry 0 is the "main" container, the
            // only one registered here.
            String pageStack = new JSONArray(report.getJSONObject("info").getString("containerInfo"))
                    .getJSONObject(0).getString("page_stack");
            assertTrue(pageStack.contains("[PUSH] Index/home"));
            assertTrue(!pageStack.contains("detail"));
            // Delivered reports are gone; nothing is sent twice.
            assertEquals(0, CrashReportManager.getInstance().reportPending());
        } finally {
            // The property is cleared so later tests do not send to a closed collector.
            System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
        }
    }

    @Test
    public void goingToTheBackgroundSendsTheKeptCrashes() throws Exception {
        RuntimeEnvironment.getApplication();
        com.meituan.snare.JavaCrashHandler.firstCrash.set(true); // a fresh process to the once-only handler
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom before background");
        }, "worker");
        crashing.start();
        crashing.join();

        try (MonitorCollector collector = new MonitorCollector()) {
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            // The list is raw. Only the flush trigger is called, as if the app went to the
            // background, and no other listener runs.
            for (Object listener : (java.util.Collection<?>) AppBusHolder.bus.backgroundListeners) {
                if (listener instanceof BackgroundFlushTrigger) {
                    ((BackgroundFlushTrigger) listener).onBackground();
                }
            }
            // The wait is up to 3 s, since the flush runs asynchronously.
            JSONObject report = new JSONObject(collector.await("/crash", 3000).body);
            assertTrue(report.toString(), report.getString("stackTrace").contains("boom before background"));
            assertEquals(0, CrashReportManager.getInstance().reportPending()); // waits for the flush; it took the crash
        } finally {
            System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
        }
    }
}
