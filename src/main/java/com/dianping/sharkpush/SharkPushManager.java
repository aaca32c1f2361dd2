/*
 * Static entry point and shared state for push registration: an enabled flag, a listener list, a
 * callback map and the client reference. registerCommand returns -1 outside the main process and
 * rejects null or empty commands. Otherwise it takes the next id from SharkPushUtils.sequence and
 * queues a task with commands, callback and id on PikeGlobalThread.
 */
package com.dianping.sharkpush;

import android.text.TextUtils;

import com.dianping.nvnetwork.NVGlobal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharkPushManager {

    public static final AtomicBoolean enabled = new AtomicBoolean(true);
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public static final ConcurrentHashMap callbacks = new ConcurrentHashMap<>();
    public static volatile SharkPushTunnelManager client;

    /**
     * Registers the given commands, separated by '|', and returns the request id,
     * or -1 when registration is not available.
     */
    public static int registerCommand(String commands, PushCallback callback) {
        if (!com.dianping.logreportswitcher.utils.LogReportUtils.isMainProcess(NVGlobal.context())) {
            return -1;
        }
        if (TextUtils.isEmpty(commands)) {
            throw new IllegalArgumentException("cmd or PushCallback not be null! ");
        }

        int requestId = SharkPushUtils.sequence.getAndIncrement();
        // Builds the shared ChildViewHelper before the task is queued.
        ChildViewHelper.getInstance();
        androidx.emoji2.text.h registerTask = new androidx.emoji2.text.h(commands, callback, requestId);
        com.dianping.sdk.pike.PikeGlobalThread.a(registerTask);
        return requestId;
    }
}
