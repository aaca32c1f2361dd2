package com.dianping.sharkpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Commands registered after the start set up the push client (initSharkPush) wait for the push
 * login, are registered once it answers,
 * and a push for one of them reaches its callback. No push server can be had, so the frames come
 * in as the tunnel would hand them on.
 */
@RunWith(RobolectricTestRunner.class)
public class SharkPushManagerTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void registeredCommandReceivesItsPush() throws Exception {
        List<String> received = new ArrayList<>();
        PushCallback callback = new PushCallback() {
            public void onMessage(String command, byte[] message) {
                received.add(command + ":" + new String(message, StandardCharsets.UTF_8));
            }

            public void onError(int code, String command, String message) {
                received.add("error " + code);
            }
        };
        // "live|chat" registers two topics, "live" and "chat", each with its own status.
        assertNotEquals(-1, SharkPushManager.registerCommand("live|chat", callback));
        CountDownLatch done = new CountDownLatch(1);
        com.dianping.sdk.pike.PikeGlobalThread.a(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        SharkPushService service = SharkPushService.getInstance();
        // Before the login answer, a topic stays at status 1.
        assertEquals(1, service.topics.get("live").status);

        // The answer frame's token, "tok", is the one the push below must carry.
        SharkPushService.dispatchCommand(service, frame(2, "{\"s\":0,\"t\":\"tok\"}".getBytes()));
        // Once the answer is dispatched, the topic moves to status 2.
        assertEquals(2, service.topics.get("chat").status);

        byte[] name = "chat".getBytes();
        byte[] payload = "hello".getBytes();
        int token = "tok".hashCode();
        // 31 fixed bytes (1+1+2+8+1+16+2) plus name and payload: 31+4+5 = 40 for "chat" and
        // "hello".
        ByteBuffer push = ByteBuffer.allocate(31 + name.length + payload.length);
        // The token hash folds its high half into its low 16 bits: "tok".hashCode() is 115024,
        // 115024 >>> 16 is 1, and 49488 ^ 1 gives 49489.
        push.put((byte) 0).put((byte) 5).putChar((char) ((token ^ (token >>> 16)) & 65535)).putLong(7L)
                .put((byte) name.length).put(name).put(new byte[16]).putChar((char) payload.length).put(payload);
        SharkPushService.dispatchCommand(service, push.array());
        assertEquals(List.of("chat:hello"), received);
    }

    static byte[] frame(int command, byte[] body) {
        // A two-byte header (0, then the command) followed by the body.
        return ByteBuffer.allocate(2 + body.length).put((byte) 0).put((byte) command).put(body).array();
    }
}
