/*
 * Adapts the default network service to the synchronous executor interface by rebuilding each
 * request with a sampling rate of 33, executing it and returning the response as is.
 */
package com.dianping.nvnetwork.shark;

import com.dianping.nvlbservice.SyncExecutor;
import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

public final class SampledNetworkService implements SyncExecutor {
    public final NVDefaultNetworkService networkService;

    public SampledNetworkService(NVDefaultNetworkService nVDefaultNetworkService) {
        this.networkService = nVDefaultNetworkService;
    }

    @Override
    public final Response execSync(Request request) {
        return this.networkService.execSync(request.newBuilder().samplingRate(33).build());
    }
}
