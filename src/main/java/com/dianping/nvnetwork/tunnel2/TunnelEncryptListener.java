/*
 * Reports the secure manager's key events for one TunnelManager and, once a key is created,
 * releases the tasks queued behind it. Only when tunnel encryption is enabled in config does it do
 * anything: each key-creation and signing result goes to the monitor service. After a successful
 * key creation it cancels the manager's pending delayed task and moves every waiting task into the
 * send queue, all under the waitingTasks lock.
 */
package com.dianping.nvnetwork.tunnel2;

import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureManager;
import com.sankuai.meituan.location.collector.utils.DelayedTask;

import java.util.ArrayList;

public final class TunnelEncryptListener implements SocketSecureManager.OnSocketSecureManagerEventLisenter {

    public final TunnelManager manager;

    public TunnelEncryptListener(TunnelManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCreateB2KeyInfoEvent(boolean success, String errorMsg, int time) {
        if (ConfigManager.getInstance().tunnelEncryptEnabled) {
            // A success is reported as 200 and a failure as -145, with the elapsed time and error
            // message passed through.
            NVGlobal.monitorService().pv3(0, "tunnel_encrypt", 0, 1, success ? 200
                    : -145, 0, 0, time, errorMsg);
            if (success) {
                // key is ready: move the tasks that waited for it into the send queue
                synchronized (manager.waitingTasks) {
                    // The pending task is read and cleared inside the lock, and its handler
                    // callback is removed, so it cannot fire after the tasks it guarded are
                    // released.
                    DelayedTask pending = manager.pendingTask;
                    if (pending != null) {
                        manager.removeCallback(pending);
                        manager.pendingTask = null;
                    }
                    for (TunnelTask task : (ArrayList<TunnelTask>) manager.waitingTasks) {
                        try {
                            manager.sendQueue.add(task);
                        } catch (Exception ex) {
                            // A task that fails to enqueue is not dropped: it goes to finishTask
                            // with a fresh result holding its request id and -155.
                            androidx.media3.common.util.n result = new androidx.media3.common.util.n();
                            result.b = task.request.requestId;
                            result.a_3 = -155;
                            task.result = result;
                            manager.finishTask(task);
                        }
                    }
                    // Clearing inside the same synchronized block means a later key event finds an
                    // empty list and queues no task twice.
                    manager.waitingTasks.clear();
                }
            }
        }
    }

    @Override
    public void onSignB2KeyEvent(boolean success, String errorMsg, int time) {
        if (ConfigManager.getInstance().tunnelEncryptEnabled) {
            // Signing results are only reported, as 200 or -147; they release no tasks.
            NVGlobal.monitorService().pv3(0, "tunnel_encrypt_sign", 0, 1, success ? 200
                    : -147, 0, 0, time, errorMsg);
        }
    }
}
