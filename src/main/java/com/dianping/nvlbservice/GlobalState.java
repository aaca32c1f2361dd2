package com.dianping.nvlbservice;

/**
 * The load balancer's app-wide state (the value of WrapperHolder.getInstance()): whether the app is
 * in the background, and the server list, read again by refresh() when that changes.
 */
public final class GlobalState {
    /**
     * Volatile: set on one thread, read on others.
     */
    public volatile boolean background;
    public final LbService lbService = new LbService();

    /**
     * Call after background changes to read the server list again.
     */
    public void refresh() {
        lbService.refresh();
    }
}
