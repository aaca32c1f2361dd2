/*
 * Passes one tunnel connection's events to the push manager. Connect, close and incoming frames
 * become messages 1, 2 and 4 for the manager's handleMessage, which forwards them only while this
 * object is the manager's current connection. On connect it posts a heartbeat task on the
 * manager's handler with a 30-second delay. On close it cancels that task and clears the manager's
 * connection slot if the slot still points here.
 */
package com.dianping.sharkpush;

import android.os.Message;

import com.dianping.nvnetwork.tunnel2.TunnelConnection;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable;
import com.meituan.metrics.DebugCallback;
import com.sankuai.meituan.location.collector.utils.DelayedTask;

import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicReference;

public final class SharkPushConnection extends TunnelConnection {

    public final SharkPushTunnelManager manager;

    /**
     * Holds at most one heartbeat runnable. It is set in onConnected and read in onClosed so the
     * pending post can be removed.
     */
    public final AtomicReference<Runnable> heartbeatTask = new AtomicReference<>();

    public SharkPushConnection(SharkPushTunnelManager manager, SocketAddress socketAddress) {
        super(socketAddress);
        this.manager = manager;
    }

    @Override
    public final void onClosed() {
        Runnable heartbeatRunnable = heartbeatTask.get();
        if (heartbeatRunnable != null) {
            manager.handler.removeCallbacks(heartbeatRunnable);
        }
        // The close message goes out before the slot is cleared below, because handleMessage drops
        // messages from a connection that is no longer current.
        final Message message = new Message();
        message.what = 2;
        manager.handleMessage(this, message);
        final AtomicReference<SharkPushConnection> connection = manager.connection;
        // Clear the slot only if it still holds this connection. If another connection has already
        // replaced it, leave it alone.
        for (; ; ) {
            if (connection.compareAndSet(this, null)) {
                DebugCallback.postDebugData(null);
                break;
            }
            if (connection.get() != this) {
                break;
            }
        }
    }

    @Override
    public final void onConnected() {
        super.onConnected();
        final AtomicReference<Runnable> heartbeatTask = this.heartbeatTask;
        if (heartbeatTask.get() == null) {
            final TaskRunnable heartbeatRunnable = new TaskRunnable(27, this);
            // Retry until the task is installed or another thread has set one
            for (; ; ) {
                if (heartbeatTask.compareAndSet(null, heartbeatRunnable)) {
                    // The connect message is sent only by the call that installs the heartbeat, so
                    // a repeated onConnected sends no second message.
                    final Message message = new Message();
                    message.what = 1;
                    manager.handleMessage(this, message);
                    manager.handler.postDelayed(heartbeatRunnable, 30000L);
                    return;
                }
                if (heartbeatTask.get() != null) {
                    return;
                }
            }
        }
    }

    /** Each frame the push server sends is handed on as message 4, which the manager posts as 151. */
    @Override
    public final void onData(byte[] data) {
        final Message message = new Message();
        message.what = 4;
        message.obj = data;
        manager.handleMessage(this, message);
    }

    @Override
    public final void scheduleTask(DelayedTask task, long delay) {
        // Scheduling and cancelling share the manager's handler, so cancelTask can remove what
        // scheduleTask posted.
        this.manager.handler.postDelayed(task, delay);
    }

    @Override
    public final void cancelTask(DelayedTask task) {
        this.manager.handler.removeCallbacks(task);
    }
}
