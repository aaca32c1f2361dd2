package com.dianping.nvnetwork.tunnel2;

import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A tunnel connection that carries requests: the tasks sent on it wait in pendingTasks until the
 * answer with their request id is dispatched, or until the session closes (then onCloseTask runs).
 */
public class TunnelSession extends TunnelConnection {
    public Object callback;
    public final AtomicInteger retryCount = new AtomicInteger();
    /** Copy-on-write, so failing them all on close may remove each while they are gone through. */
    public final List<TunnelTask> pendingTasks = new CopyOnWriteArrayList<>();
    public TunnelTask currentTask;
    public Runnable onCloseTask;

    public TunnelSession(SocketAddress address) {
        super(address);
    }

    /** Hands an answer to the task that waits for its request id. */
    public void dispatch(androidx.media3.common.util.n message) {
        for (TunnelTask task : pendingTasks) {
            // Ids are compared as strings. A task with no request is skipped, and only the first
            // match is handled.
            if (task.request != null && String.valueOf(task.request.requestId).equals(String.valueOf(message.b))) {
                // The task is removed before it is finished, so a later close cannot also fail a
                // task that already has its answer.
                pendingTasks.remove(task);
                task.result = message;
                task.tunnel.finishTask(task);
                return;
            }
        }
    }

    public static void handleError(TunnelSession session) {
        session.close();
    }

    @Override
    public void onClosed() {
        // With no onCloseTask set, a close leaves pendingTasks as they are.
        if (onCloseTask != null) {
            onCloseTask.run();
        }
    }
}
