package com.dianping.sdk.pike.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dianping.sdk.pike.PikeCallback;
import com.dianping.sdk.pike.packet.SyncPacket;
import com.dianping.sdk.pike.service.PikeClient;
import com.meituan.android.common.locate.util.PikeOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import stubserver.PikeServer;

/**
 * The sync handler's rules (ConfigurableHandler, mode 4), on a client over the first commit's
 * tunnel (whose time from start to ready is reported once, by RequestSniffer): a sync the server answers with a status other than 0 fails its callback with the begin
 * sync's code (-80) and action name; a sync the tunnel could not send (no connection: PikeTunnel's
 * onBuffer -> handleError -> handleRetry) is sent again, and reaches the server once the client's
 * tunnel is back.
 */
@RunWith(RobolectricTestRunner.class)
public class PikeHandlersTest {
    private PikeServer server;

    @Before
    public void startServer() throws Exception {
        server = new PikeServer();
        // The client reads tunnel.servers when it starts, so the property is set before any client
        // is made.
        System.setProperty("tunnel.servers", server.address());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("tunnel.servers");
        server.close();
    }

    @Test
    public void refusedSyncFailsItsCallbackAndUnsentSyncIsSentAgain() throws Exception {
        server.refused.add("refused_topic");
        PikeOptions options = new PikeOptions();
        options.bizId = "handlers_test";
        PikeClient client = new PikeClient(RuntimeEnvironment.getApplication(), options);
        client.start();
        // Login may take up to 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (!client.authenticated && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(client.authenticated);
        // The tunnel's time from start to ready was reported once (RequestSniffer), its start cleared.
        assertTrue(client.tunnelManager.tunnel.readyReported && client.tunnelManager.tunnel.lastHeartbeat == -1L);

        String[] refused = failureOf(client, "refused_topic");
        assertEquals("-80", refused[0]);
        assertEquals("begin sync failed, reason: server status err.", refused[1]);

        // The link is dropped while tunnelOpen is forced true, so the next sync is sent over a
        // dead link and takes the retry path.
        client.connection.holder.disconnect();
        client.tunnelOpen = true;
        CompletableFuture<String[]> unsent = sync(client, "unsent_topic");
        end = System.currentTimeMillis() + 45000; // the tunnel reconnects before the resend: slow on a loaded machine
        while (!server.synced.containsKey("unsent_topic") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(server.synced.containsKey("unsent_topic"));
        // onFailed never ran: the unsent sync was retried, not failed.
        assertTrue(!unsent.isDone());
    }

    private static String[] failureOf(PikeClient client, String topic) throws Exception {
        // Waits up to 10 seconds for the failure.
        return sync(client, topic).get(10, TimeUnit.SECONDS);
    }

    private static CompletableFuture<String[]> sync(PikeClient client, String topic) {
        // Only onFailed completes this future; a success leaves it pending.
        CompletableFuture<String[]> failure = new CompletableFuture<>();
        SyncPacket packet = new SyncPacket();
        packet.topics = Collections.singletonList(topic);
        client.handleSync(packet, new PikeCallback() {
            @Override
            public void onSuccess(String message) {
            }

            @Override
            public void onFailed(int code, String reason) {
                failure.complete(new String[] {String.valueOf(code), reason});
            }
        });
        return failure;
    }
}
