/*
 * Applies a single add or remove of one callback for one bizId to a ReceiverManager's listener or
 * receiver map, packaged as a Runnable so the change can be handed off and run later. Adding
 * creates the bizId's list on first use and skips a callback already present, so a callback is
 * held at most once per bizId. Removing deletes the bizId's map entry once its list becomes empty,
 * so these tasks never leave an empty list behind.
 */
package com.dianping.sdk.pike.service;

import com.dianping.sdk.pike.PikeCallback;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class RegistrationTask implements Runnable {
    // 0: register listener, 1: unregister listener, 2: register receiver, otherwise: unregister receiver
    public final int kind;
    public final ReceiverManager manager;
    public final String bizId;
    public final PikeCallback callback;

    public RegistrationTask(ReceiverManager owner, String bizId,
                            PikeCallback callback, int kind) {
        this.kind = kind;
        manager = owner;
        this.bizId = bizId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                List<PikeCallback> runnables;
                // An existing list is reused rather than replaced, so callbacks registered earlier
                // stay registered alongside the new one.
                if (manager.listeners.containsKey(bizId)) {
                    P.B("ReceiverManager", "bizId: " + bizId + " event listener registered, do overwrite the previous.");
                    runnables = manager.listeners.get(bizId);
                } else {
                    runnables = new ArrayList<>();
                    manager.listeners.put(bizId, runnables);
                }

                // contains compares with equals, so registering the same callback twice leaves a
                // single copy.
                if (!runnables.contains(callback)) {
                    runnables.add(callback);
                }
                return;

            case 1:
                runnables = manager.listeners.get(bizId);
                // Unregistering for a bizId that has nothing registered does nothing.
                if (runnables == null) return;
                runnables.remove(callback);
                // Dropping the emptied list means a later registration for this bizId takes the
                // create path again.
                if (runnables.isEmpty()) {
                    manager.listeners.remove(bizId);
                }
                return;

            case 2:
                // Same steps as case 0, applied to the receivers map.
                if (manager.receivers.containsKey(bizId)) {
                    P.B("ReceiverManager", "bizId: " + bizId + " receiver registered, do overwrite the previous.");
                    runnables = manager.receivers.get(bizId);
                } else {
                    runnables = new ArrayList<>();
                    manager.receivers.put(bizId, runnables);
                }

                if (!runnables.contains(callback)) {
                    runnables.add(callback);
                }
                return;

            default:
                runnables = manager.receivers.get(bizId);
                if (runnables == null) return;
                runnables.remove(callback);
                if (runnables.isEmpty()) {
                    manager.receivers.remove(bizId);
                }
        }
    }
}
