/*
 * Creates one shared NetworkClient when the class initializes; its running flag starts false and
 * its requester stays null until assigned elsewhere.
 */
package com.meituan.android.yoda.network;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NetworkClients {

    public static final NetworkClient defaultClient;

    static {
        NetworkClient client = new NetworkClient();
        client.running = new AtomicBoolean(false);
        defaultClient = client;
    }
}
