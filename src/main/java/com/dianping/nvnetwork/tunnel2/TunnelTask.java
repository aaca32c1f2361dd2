/*
 * Carries one tunnel request to a subscriber, and run plays two roles. The first call, with
 * startTime zero, stamps the start, posts the task to itself as a timeout check, starts the RPC
 * session, enqueues it for sending and lazily starts the manager's tunnel thread. A later call
 * finishes the task with -151 if it is still unanswered and registered. finish delivers the
 * response if the subscriber is still subscribed; otherwise it removes the task from the owner's
 * task map, send queue and handler callbacks.
 */
package com.dianping.nvnetwork.tunnel2;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.TextLog;
import com.dianping.nvnetwork.TextLogCache;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.mol.RPCTask;
import com.dianping.nvnetwork.TunnelRequest;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable;

import rx.Subscriber;

public final class TunnelTask implements Runnable {

    public final TunnelManager tunnel;
    public TunnelSession session;
    public TaskRunnable timer;
    public final Subscriber subscriber;
    public TunnelRequest request;
    public String url;
    public androidx.media3.common.util.n result;
    public final TunnelManager owner;
    public long startTime;
    public long timeout;
    public int retryCount;

    public TunnelTask(TunnelManager owner, Subscriber subscriber) {
        this.owner = owner;
        // owner and tunnel always refer to the same manager.
        this.tunnel = owner;
        this.subscriber = subscriber;
    }

    public void finish(Response response) {
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            // result must already be set, since its b is used to find the log entry.
            TextLog log = TextLogCache.get((String) result.b);
            log.timestampL = System.nanoTime() - log.timestampC;
            subscriber.onNext(response);
            subscriber.onCompleted();
        } else {
            // Cleanup runs only if the task map held a task under this request id.
            TunnelTask v_task = (TunnelTask) owner.taskMap.remove(request.requestId);
            if (v_task != null) {
                owner.sendQueue.remove(v_task);
                owner.removeCallback(v_task);
                if (v_task.timer != null) {
                    owner.removeCallback(v_task.timer);
                }
            }
            NVGlobal.debug();
        }
    }

    @Override
    public void run() {
        if (startTime == 0) {
            startTime = BaseTunnelManager.currentTime();
            // Posting itself means the second run is the timeout check.
            if (timeout > 0)
                tunnel.postDelayed(this, timeout);
            try {
                RPCTask.startSession(request.rpcTask);
                tunnel.sendQueue.add(this);
            } catch (Exception ex) {
                androidx.media3.common.util.n v_result = new androidx.media3.common.util.n();
                v_result.b = request.requestId;
                v_result.a_3 = -155;
                result = v_result;
                tunnel.finishTask(this);
                return;
            }
            // Locking the manager ensures racing tasks start only one TunnelThread.
            synchronized (tunnel) {
                if (tunnel.tunnelThread == null) {
                    tunnel.tunnelThread = new TunnelThread(tunnel);
                    tunnel.tunnelThread.start();
                }
            }
        } else if (timeout > 0 && result == null) {
            // the task is still pending and its timeout has expired
            if (owner.taskMap.get(request.requestId) == this && (BaseTunnelManager.currentTime() - startTime + 1) >= timeout) {
                androidx.media3.common.util.n result = new androidx.media3.common.util.n();
                this.result = result;
                result.b = request.requestId;
                result.a_3 = -151;
                tunnel.finishTask(this);
            }
        }
    }
}
