package com.dianping.nvtunnelkit.ext;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;

/**
 * Races connections to several addresses when the tunnel config turns racing on
 * (TunnelConfig.racingEnabled): subscription is the race under way, racing whether one runs.
 */
public final class ConnectionRacer {
    public volatile Subscription subscription;
    public final AtomicBoolean racing = new AtomicBoolean();
    /** Forgets the race that ended. */
    public void cleanUp() {
        // This only forgets the subscription. Nothing is unsubscribed here, and racing is left as
        // it was.
        subscription = null;
    }
}
