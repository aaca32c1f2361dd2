package com.dianping.nvlbservice;

/** Told when the load balancer's check has finished, so the servers it names may have changed. */
public interface LBListener {
    /**
     * The call carries no result; listeners read the servers again themselves.
     */
    void onLBUpdated();
}
