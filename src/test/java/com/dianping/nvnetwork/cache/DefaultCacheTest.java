package com.dianping.nvnetwork.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.sankuai.meituan.kernel.net.singleton.DefaultNetworkServiceHolder;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LoopbackServer;

/** The kernel's default network service saves a cacheable answer, and answers the same request from DefaultCache once the server is gone. */
@RunWith(RobolectricTestRunner.class)
public class DefaultCacheTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void networkAnswerIsSavedAndServedFromTheCache() throws Exception {
        String url;
        // The server closes at the end of this block, so the second request cannot reach it.
        try (LoopbackServer server = new LoopbackServer()) {
            url = server.url() + "/cached";
            Response first = DefaultNetworkServiceHolder.defaultService.execSync(request(url));
            assertEquals(200, first.statusCode());
            assertFalse(first.isCache());
        }
        // Main-looper tasks are run before the second request, which must find the saved answer.
        shadowOf(Looper.getMainLooper()).idle();
        Response second = DefaultNetworkServiceHolder.defaultService.execSync(request(url));
        // With no server, only the cache can answer, with the echoed body.
        assertTrue(second.isCache());
        assertTrue(second.isSuccess());
        assertEquals("a=1", new String(second.result()));
    }

    private static Request request(String url) {
        // Both calls build the same URL, body and cache type, so the second matches the first.
        return new Request.Builder().url(url).method("POST").input(new ByteArrayInputStream("a=1".getBytes()))
                .defaultCacheType(CacheType.NORMAL).build();
    }
}
