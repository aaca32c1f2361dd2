/*
 * Wraps one PikeLifecycle so that PikeTunnel.registerRequest can map it and add it as a listener.
 */
package com.dianping.sdk.pike.service;

import com.dianping.sdk.pike.PikeLifecycle;

public final class ConnectionHolder {

    public final PikeLifecycle client;

    public ConnectionHolder (PikeLifecycle cl) {
        client = cl;
    }
}
