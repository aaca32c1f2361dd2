package com.dianping.sharkpush;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dianping.networklog.Logan;
import com.meituan.android.common.metricx.MetricxSettings;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import collector.MonitorCollector;
import stubserver.SharkPushServer;

/**
 * The push client that the start sets up logs in to the push server named by tunnel.servers and
 * registers the start's command (logan_shark_push); a push of it from the server reaches its
 * listener, which uploads the day's log file for the task pushed.
 */
@RunWith(RobolectricTestRunner.class)
public class SharkPushTunnelTest {
    static SharkPushServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One stub server serves the whole class. Its address is put in tunnel.servers before any
        // test here starts the app, so the push client that the start sets up connects to it.
        server = new SharkPushServer();
        System.setProperty("tunnel.servers", server.address());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Cleared so later test classes in this JVM do not read the address of a server that is
        // now closed.
        System.clearProperty("tunnel.servers");
        server.close();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void pushedCommandReachesTheStartsListener() throws Exception {
        // Registration happens on the client's own schedule. Poll for up to 10 s, idling the main
        // looper each round so work posted there runs, and sleep 50 ms so the connection can
        // progress.
        long end = System.currentTimeMillis() + 10000;
        while (!server.registered.containsKey("logan_shark_push") && System.currentTimeMillis() < end) {
            // A client left by an earlier start in this JVM reconnects as a destroyed page asks it to.
            if (SharkPushManager.client.connection.get() == null) {
                new androidx.emoji2.text.n(6).run();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(server.registered.containsKey("logan_shark_push"));
        // Writes an entry before the push so the day's log file has content for the pushed task to
        // upload.
        Logan.w("before the push", 3);
        try (MonitorCollector collector = new MonitorCollector()) {
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            // The task's date uses the same yyyy-MM-dd day the entry above was written on, so the
            // upload finds that file.
            String task = "{\"date\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\",\"taskId\":\"push-7\"}";
            assertTrue(server.push("logan_shark_push", task.getBytes(StandardCharsets.UTF_8)));
            MonitorCollector.Received upload = null;
            // Up to 50 rounds of idle plus a 100 ms wait, about 5 s in all. The looper is idled
            // each round because the listener's work may be posted to it.
            for (int i = 0; i < 50 && upload == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                upload = collector.await("/logan/upload", 100);
            }
            assertNotNull(upload);
            assertTrue(upload.query.contains("taskId=push-7"));
        } finally {
            // Cleared in finally so a failed assertion does not leave later tests sending to a
            // closed collector.
            System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
        }
    }
}
