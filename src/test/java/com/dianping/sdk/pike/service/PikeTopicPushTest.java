package com.dianping.sdk.pike.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dianping.networklog.Logan;
import com.meituan.passport.utils.AccountPikeManager;
import com.meituan.passport.utils.PassportActivityLifecycle;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.PikeServer;

/**
 * The app's first page coming to the foreground starts the account's pike client (passport's
 * lifecycle, registered by the start): it logs in to the pike server named by tunnel.servers and
 * syncs its topic; a message the server pushes on the topic reaches the topic's listener, which
 * logs it. When the server drops the link, the client reconnects and a later push arrives too.
 */
@RunWith(RobolectricTestRunner.class)
public class PikeTopicPushTest {
    /**
     * One server serves every test in the class.
     */
    static PikeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new PikeServer();
        System.setProperty("tunnel.servers", server.address());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("tunnel.servers");
        server.close();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void messagePushedOnTheAccountTopicReachesItsListener() throws Exception {
        // Setting up an activity brings the app to the foreground, which starts the account's pike
        // client.
        Robolectric.buildActivity(Activity.class).setup();
        long end = System.currentTimeMillis() + 10000;
        // Nudges come every 2 seconds, up to the 10-second limit.
        long nextNudge = System.currentTimeMillis() + 2000;
        while (!server.synced.containsKey("account_config_change_notify") && System.currentTimeMillis() < end) {
            // A client left by an earlier start in this JVM (its connectivity receiver is on that
            // start's application): connectivity coming back reconnects it, and the app coming to
            // the foreground again syncs the topic again.
            if (System.currentTimeMillis() > nextNudge && AccountPikeManager.instance != null) {
                PikeClient client = (PikeClient) AccountPikeManager.instance.pikeClient;
                if (!client.tunnelOpen) {
                    new androidx.media3.common.util.m(3, client).onReceive(RuntimeEnvironment.getApplication(),
                            new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
                }
                // Coming to the foreground again makes the client sync the topic again.
                PassportActivityLifecycle.instance.onForeground();
                nextNudge = System.currentTimeMillis() + 2000;
            }
            // The client's foreground and connectivity work runs on the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertPushLogged("pike-message-7");
        // The server drops the link: the client hears the close and logs in again on a new link;
        // the app's next foreground syncs the topic there, and a later push arrives.
        server.synced.remove("account_config_change_notify").close();
        end = System.currentTimeMillis() + 10000;
        while (!server.synced.containsKey("account_config_change_notify") && System.currentTimeMillis() < end) {
            PassportActivityLifecycle.instance.onForeground();
            shadowOf(Looper.getMainLooper()).idle();
            // Half-second rounds, still within 10 seconds.
            Thread.sleep(500);
        }
        assertPushLogged("pike-message-8");
    }

    private static void assertPushLogged(String message) throws Exception {
        // The push is expected to be accepted by the server.
        assertTrue(server.push("account_config_change_notify", message));
        boolean logged = false;
        // The listener logs asynchronously; the day's file is checked for up to 5 seconds (100
        // times 50 ms).
        for (int i = 0; i < 100 && !logged; i++) {
            Thread.sleep(50);
            java.io.File log = Logan.logFile(System.currentTimeMillis());
            // The day's file may not exist yet, so it is tested first.
            logged = log.exists() && new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains(message);
        }
        assertTrue(logged);
    }
}
