package com.dianping.sdk.pike.service;

import com.dianping.sdk.pike.PikeListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client's listeners by service name; tunnel events go to each of them.
 */
public class PikeListenerRegistry {
    public final Map<String, List<PikeListener>> listeners = new ConcurrentHashMap<>();

    public void register(String serviceName, PikeListener listener) {
        List<PikeListener> list;
        // The lock makes get-then-put one step, so two first registrations under one name share
        // one list instead of one replacing the other.
        synchronized (listeners) {
            list = listeners.get(serviceName);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(serviceName, list);
            }
        }
        // Added outside the lock, which the copy-on-write list allows; the same listener added
        // twice is kept twice.
        list.add(listener);
    }
}
