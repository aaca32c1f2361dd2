package com.dianping.nvnetwork.fork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.failover.FailoverCall;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubserver.LoopbackServer;

/** Requests sent through nvnetwork's router from the started app, and a failover call whose tunnel (TunnelManager) cannot connect going on over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class HttpServiceRouterTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void routerSendsBodyOverHttpWithDefaultContentType() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            // No Content-Type is set here; the router adds it.
            Request request = new Request.Builder().url(server.url() + "/route").method("POST")
                    .input(new ByteArrayInputStream("a=1".getBytes())).build();
            Response response = (Response) HttpServiceRouter.getInstance(RuntimeEnvironment.getApplication()).exec(request).toBlocking().single();
            assertEquals(200, response.statusCode());
            assertEquals("a=1", new String(response.result()));
            assertEquals("/route", response.headers().get("X-path"));
            // The headers are read from the request object, which the router changed.
            assertEquals("application/x-www-form-urlencoded", request.headers().get("Content-Type"));
            assertNotNull(request.headers().get("M-SHARK-TRACEID"));
        }
    }

    @Test
    public void failoverCallFallsBackToHttpWhenTunnelIsDown() throws Exception {
        // getInstance sets the static httpService and tunnelService that the FailoverCall below
        // takes.
        HttpServiceRouter.getInstance(RuntimeEnvironment.getApplication());
        try (LoopbackServer server = new LoopbackServer()) {
            // No method given, so the server sees GET.
            Request request = new Request.Builder().url(server.url() + "/failover").build();
            Response response = (Response) Observable.create(new FailoverCall(request, HttpServiceRouter.httpService, HttpServiceRouter.tunnelService))
                    .toBlocking().single();
            assertEquals(200, response.statusCode());
            // The tunnel cannot connect, so the answer comes over HTTP.
            assertEquals("http", response.from());
            assertEquals("GET", response.headers().get("X-method"));
            // The tunnel manager exists, so the tunnel was tried first.
            assertNotNull(HttpServiceRouter.tunnelService.manager);
        }
    }
}
