/*
 * Starts or stops a Pike listener's registration for one service key, chosen by mode. Mode 0
 * obtains the shared PikeDelegate and takes its client. It then posts registration tasks of kinds
 * 0 and 2 to the client's receiver manager and runs the listener's authTask directly. Any other
 * mode posts kinds 3 and 1, cancels the listener's scheduled task, clears its started flag and
 * disables it. It then posts a final client task for the key.
 */
package com.dianping.sdk.pike;

import android.content.Context;

import com.dianping.nvtunnelkit.core.TaskScheduler;
import com.dianping.sdk.pike.service.PikeClient;
import com.dianping.sdk.pike.service.PikeDelegate;
import com.dianping.sdk.pike.service.ReceiverManager;
import com.dianping.sdk.pike.service.RegistrationTask;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

public final class PikeStateTask implements Runnable {
    public final int mode;
    public final PikeListener owner;
    public final String key;

    public PikeStateTask(PikeListener owner, String serviceName, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = serviceName;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    Context context = owner.context;
                    // Double-checked creation of the process-wide PikeDelegate; the second null
                    // check inside the lock stops two threads from each building one.
                    if (PikeDelegate.instance == null) {
                        synchronized (PikeDelegate.class) {
                            if (PikeDelegate.instance == null) {
                                PikeDelegate.instance = new PikeDelegate(context, 0);
                            }
                        }
                    }
                    PikeDelegate delegate = PikeDelegate.instance;
                    try {
                        if (N.B(key)) {
                            RawClient rawClient = (RawClient) PikeGlobal.rawClients.get(key);
                        }
                    } catch (Exception e) {
                        P.B("PikeDelegate", "obtainRawClient error" + e);
                    }
                    // owner.client is replaced with the delegate's client before any registration,
                    // so the later posts target that client.
                    owner.client = (PikeClient) delegate.client;
                    ReceiverManager receivers = owner.client.receivers;
                    // Registration tasks are created only when N.y(key) is false, and they are
                    // queued through receivers.owner.post instead of running inline.
                    if (!N.y(key)) {
                        RegistrationTask task = new RegistrationTask(receivers, key, owner, 0);
                        receivers.owner.post(task);
                    }
                    PikeClient client = owner.client;
                    if (client != null) {
                        ReceiverManager clientReceivers = client.receivers;
                        if (!N.y(key)) {
                            RegistrationTask task = new RegistrationTask(clientReceivers, key, owner, 2);
                            clientReceivers.owner.post(task);
                        }
                    }
                    // authTask runs on this thread after both registrations are queued, so it may
                    // start before they execute.
                    owner.authTask.run();
                    return;
                }
            default:
                {
                    PikeClient client = owner.client;
                    if (client != null) {
                        ReceiverManager receivers = client.receivers;
                        if (!N.y(key)) {
                            RegistrationTask task = new RegistrationTask(receivers, key, owner, 3);
                            receivers.owner.post(task);
                        }
                    }
                    // The pending scheduled task is cancelled and started is cleared before the
                    // remaining client tasks are queued.
                    TaskScheduler.DEFAULT.cancel(owner.scheduledTask);
                    owner.started.set(false);
                    owner.setEnabled(false);
                    PikeClient currentClient = owner.client;
                    if (currentClient != null) {
                        ReceiverManager receivers = currentClient.receivers;
                        if (!N.y(key)) {
                            RegistrationTask task = new RegistrationTask(receivers, key, owner, 1);
                            receivers.owner.post(task);
                        }
                        // owner.client is read again here, so the final task goes to whichever
                        // client the listener holds at this point.
                        PikeClient latestClient = owner.client;
                        if (!N.y(key)) {
                            latestClient.post(new androidx.core.app.b(23, latestClient, key, false));
                        }
                    }
                    return;
                }
        }
    }
}
