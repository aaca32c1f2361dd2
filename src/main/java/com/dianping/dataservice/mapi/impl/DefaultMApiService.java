package com.dianping.dataservice.mapi.impl;

import android.content.Context;

import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.nvnetwork.ErrorResponseMapper;
import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

import rx.Subscription;

/**
 * The MApi service: runs requests over an nvnetwork service of its own; a running request can be
 * aborted, which drops its network call and answers it as canceled.
 */
public class DefaultMApiService {
    public final NVDefaultNetworkService networkService;
    /**
     * Keyed by request. A second execSync with an equal request replaces the first one's entry.
     */
    public final Map<Request, CompletableFuture<Response>> runningRequests = new ConcurrentHashMap<>();
    private final Map<Request, Subscription> subscriptions = new ConcurrentHashMap<>();

    public DefaultMApiService(Context context) {
        this.networkService = new NVDefaultNetworkService.Builder(context).build();
    }

    public Response execSync(Request request) {
        CompletableFuture<Response> answer = new CompletableFuture<>();
        // Registered before subscribing, so abort can find and complete it while the call runs.
        runningRequests.put(request, answer);
        // onErrorReturn turns errors into error responses. A stream that completes with no value
        // is answered with a "no response" error.
        subscriptions.put(request, networkService.exec(request).onErrorReturn(new ErrorResponseMapper(0))
                .subscribe(answer::complete, answer::completeExceptionally, () -> answer.complete(new ErrorResponseMapper(0).call(new IOException("no response")))));
        try {
            // Blocks the calling thread until a response, an error or an abort arrives.
            return answer.get();
        } catch (InterruptedException | ExecutionException e) {
            return new ErrorResponseMapper(0).call(e);
        } finally {
            // Both entries are always dropped, whether the request was answered, failed or
            // aborted.
            runningRequests.remove(request);
            Subscription subscription = subscriptions.remove(request);
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
    }

    /** The request as this service sends it: it adds nothing, so it is the request itself. */
    public Request transferRequest(Request request) {
        return request;
    }

    /** The MApi response of a network response: its status, headers and body. */
    public MApiResponse transferResponse(Response response) {
        return new MApiResponse(response.statusCode(), response.headers(), response.result());
    }

    public void abort(Request request, Object handler, boolean cancelRunning) {
        CompletableFuture<Response> answer = runningRequests.remove(request);
        Subscription subscription = subscriptions.remove(request);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (answer != null) {
            // Wakes a thread blocked in execSync with a "Canceled" error response.
            answer.complete(new ErrorResponseMapper(0).call(new IOException("Canceled")));
        }
    }
}
