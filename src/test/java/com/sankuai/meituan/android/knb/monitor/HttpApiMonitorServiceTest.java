package com.sankuai.meituan.android.knb.monitor;

import static org.junit.Assert.assertTrue;

import com.meituan.android.common.metricx.MetricxSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import collector.MonitorCollector;

/** The web container's API monitor keeps its command lines until a flush sends them to the collector. */
@RunWith(RobolectricTestRunner.class)
public class HttpApiMonitorServiceTest {

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        // Clears the collector address and the monitor singleton, so later tests get a fresh
        // monitor on the default collector.
        System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
        HttpApiMonitorService.releaseInstance();
    }

    @Test
    public void flushSendsTheKeptLinesToTheCollector() throws Exception {
        try (MonitorCollector collector = new MonitorCollector()) {
            // Set before getInstance, so the monitor sends to this local collector.
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            HttpApiMonitorService monitor = HttpApiMonitorService.getInstance(RuntimeEnvironment.getApplication(), 10);
            monitor.pv4(1L, "knb/api", 1, 8, 200, 10, 20, 30, "", "");
            monitor.flush();

            String body = collector.await("/cat", 3000).body;
            // p=10 matches the 10 passed to getInstance.
            assertTrue(body, body.startsWith("v=3&p=10&"));
            // pv4's arguments are joined with tabs, the two empty strings giving empty fields,
            // followed by a trailing 1.
            assertTrue(body, body.contains("1\tknb/api\t1\t8\t200\t10\t20\t30\t\t\t1"));
        }
    }
}
