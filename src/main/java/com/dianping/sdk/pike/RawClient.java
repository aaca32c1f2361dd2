package com.dianping.sdk.pike;

import com.dianping.sdk.pike.service.PikeClient;

/**
 * A business's client once its tunnel is logged in; sends go out directly while one is set
 * (PikeClient.rawClient, PikeGlobal.rawClients).
 */
public class RawClient {
    /**
     * PikeClient makes a new one at each accepted login.
     */
    public final PikeClient client;

    public RawClient(PikeClient client) {
        this.client = client;
    }
}
