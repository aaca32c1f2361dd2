package com.dianping.nvnetwork;

import rx.Observable;

/**
 * The network service: runs a request and gives its response, either as an Observable or by
 * blocking the calling thread.
 */
public interface NVNetworkService {
    Observable<Response> exec(Request request);

    /**
     * Blocks the calling thread until a response comes.
     */
    Response execSync(Request request);
}
