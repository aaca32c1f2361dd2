/*
 * Mutable box so a map entry can exist before its Subscription is assigned.
 */
package com.dianping.nvtunnelkit.core;

import rx.Subscription;

public final class SubscriptionHolder {
    public Subscription subscription;
}
