package com.dianping.nvnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dianping.nvnetwork.http.impl.RxDefaultHttpService;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.LoopbackServer;

/** The plain HTTP path of the network service, against the loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpServiceTest {

    @Test
    public void httpPathSendsBodyAndEmitsResponse() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            // The loopback server echoes the body and gives the path back in X-path.
            Request request = new Request.Builder().url(server.url() + "/mapi").method("POST")
                    .input(new ByteArrayInputStream("{\"a\":1}".getBytes())).addHeaders("X-Req", "1").build();
            Response response = new RxDefaultHttpService().exec(request)
                    .subscribeOn(RxDefaultHttpService.scheduler).toBlocking().single();
            assertEquals(200, response.statusCode());
            assertTrue(response.isSuccess());
            assertEquals("http", response.from());
            assertEquals("{\"a\":1}", new String(response.result()));
            assertEquals("/mapi", response.headers().get("X-path"));
        }
    }

    @Test
    public void unreachableServerGivesErrorResponse() throws Exception {
        String url;
        // The server is closed before use, so its port no longer answers.
        try (LoopbackServer server = new LoopbackServer()) {
            url = server.url();
        }
        // The failure comes back as a response with status -1, not as an error from the
        // observable.
        Response response = new RxDefaultHttpService().exec(new Request.Builder().url(url).build()).toBlocking().single();
        assertFalse(response.isSuccess());
        assertEquals(-1, response.statusCode());
    }
}
