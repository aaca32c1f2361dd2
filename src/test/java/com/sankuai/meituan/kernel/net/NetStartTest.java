package com.sankuai.meituan.kernel.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.tunnel.TunnelManager;
import com.dianping.nvnetwork.util.ThreadUtil;
import com.sankuai.alvevex.MainApplication;
import com.sankuai.meituan.kernel.net.report.ReportMonitorHolder;
import com.sankuai.meituan.kernel.net.singleton.RuntimeHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dianping.com.nvlinker.NVLinker;

/** The app's start hands its context to the network stack, whose InitTask then sets up logging and the tunnel; the kernel's holders are built from what start-up gave. */
@RunWith(RobolectricTestRunner.class)
public class NetStartTest {
    @Test
    public void startSetsUpNetworkStack() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(NVGlobal.isInit());
        assertEquals(app, NVGlobal.context());
        assertEquals(app.getSharedPreferences("nvnetwork", 0), NVGlobal.sharedPreferences());
        shadowOf(ThreadUtil.getLooper()).idle();
        assertFalse(ConfigManager.getInstance().localDebug);
        assertEquals(app, Logan.getContext());
        assertTrue(NVLinker.isInitialized());
        assertTrue(TunnelManager.initialized);
        // The holders are made once a JVM, from the start that first reaches them (tests start many apps).
        assertEquals(app.getClass(), ReportMonitorHolder.monitor.context.getClass());
        assertEquals(app.getClass(), RuntimeHolder.runtime.application.getClass());
    }
}
