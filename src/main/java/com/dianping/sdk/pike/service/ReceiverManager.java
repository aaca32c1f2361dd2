/*
 * Holds, for one PikeClient, two concurrent maps from a bizId string to its registered callbacks:
 * one for event listeners and one for receivers, which RegistrationTask fills and empties.
 */
package com.dianping.sdk.pike.service;

import com.dianping.sdk.pike.PikeCallback;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ReceiverManager {
    public final PikeClient owner;
    public final ConcurrentHashMap<String, List<PikeCallback>> listeners;
    public final ConcurrentHashMap<String, List<PikeCallback>> receivers;

    public ReceiverManager(PikeClient owner) {
        this.owner = owner;
        this.listeners = new ConcurrentHashMap<>();
        this.receivers = new ConcurrentHashMap<>();
        // created but never kept
        new ConcurrentHashMap<>();
    }
}
