/*
 * Runs one tunnel event for a PikeClient, chosen by type: 0 registers a connectivity-change
 * receiver, 1 passes itself, wrapped in a TaskRunnable tagged 23, to scheduleTask, 2 handles a
 * closed tunnel and informs listeners, and any other type marks the connection not ready and
 * disconnects its holder.
 */
package com.dianping.sdk.pike.service;

import android.content.IntentFilter;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import com.dianping.nvtunnelkit.exception.SendNoConnectionException;
import com.dianping.sdk.pike.PikeListener;
import com.sankuai.meituan.location.collector.utils.TaskRunnable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TunnelEventTask implements Runnable {
    public final int type;
    public final PikeClient owner;

    public TunnelEventTask(PikeClient pikeClient, int i) {
        this.type = i;
        this.owner = pikeClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                PikeClient pikeClient = this.owner;
                try {
                    pikeClient.context.registerReceiver(new androidx.media3.common.util.m(3, pikeClient), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                this.owner.scheduleTask(new TaskRunnable(23, this));
                return;
            case 2:
                PikeClient pikeClient2 = this.owner;
                P.B(pikeClient2.logTag, "Pike onTunnelClosed.");
                // With a recorded error the close goes through fail with a
                // SendNoConnectionException; without one the client resets tunnelOpen and
                // lastError directly, the same reset RetryDelayOperation performs.
                if (pikeClient2.lastError != null) {
                    pikeClient2.fail(new SendNoConnectionException());
                } else {
                    pikeClient2.clearState();
                    pikeClient2.tunnelOpen = false;
                    pikeClient2.lastError = null;
                }
                // Every non-null listener under every key gets onConnectionState(false) once; null
                // or empty lists and null entries are skipped.
                Iterator<Map.Entry<String, List<PikeListener>>> it = pikeClient2.listenerRegistry.listeners.entrySet().iterator();
                while (it.hasNext()) {
                    List<PikeListener> value = it.next().getValue();
                    if (value != null && !value.isEmpty()) {
                        Iterator<PikeListener> it2 = value.iterator();
                        while (it2.hasNext()) {
                            PikeListener next = it2.next();
                            if (next != null) {
                                next.onConnectionState(false);
                            }
                        }
                    }
                }
                return;
            default:
                TunnelController tunnelController = this.owner.connection;
                // ready is cleared before disconnect, the same order TunnelReadyTask type 2 uses.
                tunnelController.ready.set(false);
                tunnelController.holder.disconnect();
                return;
        }
    }
}
