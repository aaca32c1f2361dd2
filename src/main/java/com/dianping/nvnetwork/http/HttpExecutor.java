package com.dianping.nvnetwork.http;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

import rx.Observable;

/**
 * Runs a request and emits its response.
 */
public interface HttpExecutor {
    /**
     * An implementation may report failure as a Response with an error status instead of an error
     * event.
     */
    Observable<Response> exec(Request request);
}
