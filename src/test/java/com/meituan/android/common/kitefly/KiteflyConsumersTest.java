package com.meituan.android.common.kitefly;

import static org.junit.Assert.assertNotNull;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.metricx.MetricxSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import collector.MonitorCollector;

/**
 * Events Babel logs after start-up go through kitefly's real-time consumer, VIP ones (status 100)
 * through the VIP consumer, and are uploaded to the collector.
 */
@RunWith(RobolectricTestRunner.class)
public class KiteflyConsumersTest {

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        // Cleared here as well because the test sets it without a finally.
        System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
    }

    @Test
    public void realTimeAndVipEventsAreUploaded() throws Exception {
        RuntimeEnvironment.getApplication();
        try (MonitorCollector collector = new MonitorCollector()) {
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            Babel.logEvent(new Log.Builder("rt").tag("rtEvent").build());
            // Waits up to 8 s for a /babel upload containing this tag.
            assertNotNull(collector.await("/babel", "rtEvent", 8000));
            Log vip = new Log.Builder("vip").tag("vipEvent").build();
            // Status is set after build, so only this event counts as VIP.
            vip.status = 100;
            Babel.logEvent(vip);
            assertNotNull(collector.await("/babel", "vipEvent", 8000));
        }
    }
}
