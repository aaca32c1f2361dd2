package com.sankuai.meituan.kernel.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dianping.nvnetwork.NVGlobal;
import com.sankuai.alvevex.MainApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start hands its context to the network stack. */
@RunWith(RobolectricTestRunner.class)
public class NetStartTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void startSetsUpNetworkStack() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(NVGlobal.isInit());
        assertEquals(app, NVGlobal.context());
        assertEquals(app.getSharedPreferences("nvnetwork", 0), NVGlobal.sharedPreferences());
    }
}
