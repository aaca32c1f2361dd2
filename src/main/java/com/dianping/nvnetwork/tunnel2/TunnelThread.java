package com.dianping.nvnetwork.tunnel2;

import com.dianping.nvlbservice.LbService;
import com.sankuai.meituan.location.collector.utils.TaskRunnable;

import java.util.concurrent.TimeUnit;

/**
 * Started by the first tunnel task: opens a session to the load balancer's first server and moves
 * the queued tasks onto it while it is open. When the session closes (or never connects) every task on it fails
 * with -157 (TaskRunnable kind 15), and the next task starts a new thread.
 */
public final class TunnelThread extends Thread {
    public final TunnelManager tunnel;
    public TunnelSession session;

    public TunnelThread(TunnelManager tunnel) {
        super("nio_tunnel_thread");
        this.tunnel = tunnel;
    }

    @Override
    public void run() {
        LbService lbService = new LbService();
        lbService.refresh();
        // With no server, the thread clears its slot so that the next task can start a new one.
        // Queued tasks stay in sendQueue.
        if (lbService.endpoints.isEmpty()) {
            synchronized (tunnel) {
                // The slot is cleared only while it still points at this thread, so a newer thread
                // that is already in place is not dropped.
                if (tunnel.tunnelThread == this) {
                    tunnel.tunnelThread = null;
                }
            }
            return;
        }
        TunnelSession tunnelSession = new TunnelSession(lbService.endpoints.get(0).address);
        session = tunnelSession;
        // Set before connect, so a session that never connects still fails its tasks and frees the
        // thread slot.
        tunnelSession.onCloseTask = () -> {
            new TaskRunnable(15, this).run();
            synchronized (tunnel) {
                if (tunnel.tunnelThread == this) {
                    tunnel.tunnelThread = null;
                }
            }
        };
        tunnelSession.connect();
        // Queued tasks move onto the session until it closes; one that arrives as it closes is
        // failed with the rest.
        while (!tunnelSession.closed.get()) {
            TunnelTask task;
            try {
                // The one-second poll bounds how long a close goes unseen while the queue is
                // empty.
                task = tunnel.sendQueue.poll(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // On interrupt the loop ends without closing the session.
                return;
            }
            if (task != null) {
                tunnelSession.pendingTasks.add(task);
                if (tunnelSession.closed.get()) {
                    new TaskRunnable(15, this).run();
                }
            }
        }
    }
}
