package com.dianping.nvnetwork.shark.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Latency samples rate the network, and the level reaches the shark monitor the start made; without a network the level is 1. */
@RunWith(RobolectricTestRunner.class)
public class NetMonitorTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void latencySamplesSetTheNetworkLevel() {
        Context app = RuntimeEnvironment.getApplication();
        // The monitor the app's start made; samples must reach this instance.
        SharkMonitor monitor = SharkMonitor.getInstance(app);
        // A 250 ms sample gives level 4.
        new LatencySampleTask(250, 0).run();
        assertEquals(4, monitor.level);
        assertEquals(250.0, monitor.stats.latency, 0.01);
        // A 200000 sample leaves the recorded latency at 250.
        new LatencySampleTask(200000, 0).run();
        assertEquals(250.0, NetMonitor.getInstance().lastStats.latency, 0.01);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // lastReportTime is zeroed before the next sample, so its level reaches the monitor.
        NetMonitor.getInstance().lastReportTime = 0;
        new LatencySampleTask(100, 0).run();
        // With no active network the level drops to 1, whatever the sample.
        assertEquals(1, monitor.level);
    }
}
