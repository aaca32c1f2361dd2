/*
 * Mutable holder for a start time, status, error and response; toString reads the clock each time,
 * so the reported end is when it is printed.
 */
package com.dianping.nvnetwork.failover;

import com.dianping.nvnetwork.Response;

public final class CatInfo {
    public long startTime;
    public int status;
    public Throwable error;
    public Response response;

    public CatInfo() {
    }

    @Override
    public final String toString() {
        return "CatInfo{" +
                "startTime=" + this.startTime +
                ", end=" + System.currentTimeMillis() +
                ", status=" + this.status +
                '}';
    }
}
