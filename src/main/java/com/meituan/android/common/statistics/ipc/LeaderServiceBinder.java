package com.meituan.android.common.statistics.ipc;

import android.os.Binder;

/**
 * The binder LeaderService hands each client that binds to it; it keeps the service it came from
 * and hands the clients' requests to the RequestDispatcher.
 */
public final class LeaderServiceBinder extends Binder {
    public final LeaderService service;

    public LeaderServiceBinder(LeaderService service) {
        this.service = service;
    }

    /** Handles a client process's request in this, the leader process. */
    public DataResponse<?> dispatch(DataRequest request) {
        // Runs on the caller's thread; every bound client's requests go to the one
        // RequestDispatcher instance, together with this binder's service.
        return RequestDispatcher.getInstance().dispatchRequest(service, request);
    }
}
