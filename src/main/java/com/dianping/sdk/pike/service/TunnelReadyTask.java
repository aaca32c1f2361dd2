/*
 * Runs one tunnel-ready step for a PikeClient, chosen by type: 0 marks the connection ready and
 * starts it, 1 reacts to a ready tunnel, 2 fully resets the connection, and any other type handles
 * a failed business login. Type 1 either logs in or replays queuedRequests.
 */
package com.dianping.sdk.pike.service;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import com.dianping.sdk.pike.PikeListener;
import com.dianping.nvtunnelkit.core.TaskScheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TunnelReadyTask implements Runnable {
    public final int type;
    public final PikeClient owner;

    public TunnelReadyTask(PikeClient pikeClient, int i) {
        this.type = i;
        this.owner = pikeClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                TunnelController tunnelController = this.owner.connection;
                tunnelController.ready.set(true);
                tunnelController.start();
                return;
            case 1:
                PikeClient pikeClient = this.owner;
                // An empty queue means nothing is waiting, so a fresh login is started; otherwise
                // the queued requests are sent instead of logging in.
                if (pikeClient.queuedRequests.isEmpty()) {
                    P.B(pikeClient.logTag, "Pike onTunnelReady, do login.");
                    pikeClient.login();
                } else {
                    ArrayList<PikeRequest> arrayList = pikeClient.queuedRequests;
                    P.B(pikeClient.logTag, "Pike onTunnelReady, cacheQueuedDataList size is " + arrayList.size());
                    pikeClient.clearState();
                    pikeClient.clearState();
                    // Before replay the pending task is cancelled on the default scheduler and
                    // loginPending is cleared, so that task does not run and the flag reads false
                    // while requests are re-enqueued.
                    TaskScheduler.DEFAULT.cancel(pikeClient.pendingTask);
                    pikeClient.loginPending.set(false);
                    // The loop walks a copy, so it is unaffected by any change enqueue makes to
                    // queuedRequests, which is emptied first.
                    ArrayList arrayList2 = new ArrayList(arrayList);
                    arrayList.clear();
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        pikeClient.enqueue((PikeRequest) it.next(), true);
                    }
                }
                Iterator<Map.Entry<String, List<PikeListener>>> it2 = pikeClient.listenerRegistry.listeners.entrySet().iterator();
                while (it2.hasNext()) {
                    List<PikeListener> value = it2.next().getValue();
                    if (value != null && !value.isEmpty()) {
                        Iterator<PikeListener> it3 = value.iterator();
                        while (it3.hasNext()) {
                            it3.next();
                        }
                    }
                }
                return;
            case 2:
                PikeClient pikeClient2 = this.owner;
                TunnelController tunnelController2 = pikeClient2.connection;
                // Disconnect then restart: ready goes false before disconnect and true again
                // before start, matching TunnelEventTask's default branch followed by this class's
                // type 0.
                tunnelController2.ready.set(false);
                tunnelController2.holder.disconnect();
                tunnelController2.ready.set(true);
                tunnelController2.start();
                return;
            default:
                PikeClient pikeClient3 = this.owner;
                P.B(pikeClient3.logTag, "biz login fail trigger reset tunnel");
                // The reset is scheduled as a separate type 2 task only while the holder is
                // pending; loginFailHandling is cleared in either case.
                if (pikeClient3.connection.holder.pending.get()) {
                    pikeClient3.scheduleTask(new TunnelReadyTask(pikeClient3, 2));
                }
                pikeClient3.loginFailHandling.set(false);
                return;
        }
    }
}
