package com.meituan.android.common.babel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.MetricxSettings;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import collector.MonitorCollector;

/** Log events reported after start-up reach the collector; one the collector did not take goes with the next batch. */
@RunWith(RobolectricTestRunner.class)
public class BabelReportTest {

    /** Koin is started by each test's MainApplication, so each test stops it. */
    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void eventsReachTheCollectorAndUntakenOnesWait() throws Exception {
        RuntimeEnvironment.getApplication();
        BabelReporter reporter = BabelReporter.instance;
        HashMap tags = new HashMap();
        tags.put("exitInfoCount", 2);
        reporter.pending.clear(); // events other tests' runs left in the shared reporter
        reporter.pending.add(new Log.Builder("").generalChannelStatus(true).optional(tags).tag("anrSLA").build());
        // No collector property is set yet, so flush returns false and the event stays pending.
        assertFalse(reporter.flush());
        try (MonitorCollector collector = new MonitorCollector()) {
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            // This report's batch also carries the pending anrSLA event ahead of it. That gives
            // two events, with anrSLA at index 0 and this one at index 1.
            BabelReporter.report(new Log.Builder("slow").tag("netSlowReport").value(1200L).build());
            // Waits up to 3 s for one POST to /babel.
            JSONArray sent = new JSONArray(collector.await("/babel", 3000).body);
            JSONArray events = new JSONArray(); // the app start's own reports (the union id's) may ride along
            for (int i = 0; i < sent.length(); i++) {
                if (!"oneid".equals(sent.getJSONObject(i).optString("tag"))) events.put(sent.getJSONObject(i));
            }
            assertEquals(sent.toString(), 2, events.length());
            assertEquals("anrSLA", events.getJSONObject(0).getString("tag"));
            // Tags passed through optional arrive under "option".
            assertEquals(2, events.getJSONObject(0).getJSONObject("option").getInt("exitInfoCount"));
            assertEquals(1200L, events.getJSONObject(1).getLong("value"));
        } finally {
            // Cleared in finally so later tests do not send to a closed collector.
            System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
        }
    }
}
