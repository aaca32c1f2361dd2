package com.dianping.sdk.pike.handler;

import androidx.media3.decoder.d;

import com.dianping.sdk.pike.packet.Packet;
import com.dianping.sdk.pike.service.PikeClient;
import com.dianping.sdk.pike.service.PikeRequest;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server's answers of one pike command for its client: payloadType is the answer's
 * packet class, label the action's name in messages and errorCode the code its failure carries
 * (-65: none fixed, getErrorCode decides). An answer whose status is not 0 fails its request, as
 * does a request the tunnel could not send (handleRetry); the failure reaches the client
 * (onFailed) on its executor through DispatchTask, and the optional tracker.
 */
public class BaseHandler {
    public final PikeClient client;
    public final Class<?> payloadType;
    public final String label;
    public final int errorCode;
    public Q tracker;

    public BaseHandler(PikeClient client, Class<?> payloadType, String label, int errorCode) {
        this.client = client;
        this.payloadType = payloadType;
        this.label = label;
        this.errorCode = errorCode;
    }

    public void handleResponse(PikeRequest request, Packet response) {
        int status;
        try {
            // A missing "status" reads as 0, which is success; an unparsable body becomes -1,
            // which is a failure.
            status = new JSONObject(response.dataText).optInt("status", 0);
        } catch (JSONException e) {
            status = -1;
        }
        String actionName = actionName(request);
        if (status == 0) {
            // On success the request's callback is not told anything here.
            P.r(client.logTag, actionName, " success, requestId: ", response.requestId);
            return;
        }
        fail(request, actionName + " failed, reason: server status err.");
    }

    /** The request could not be sent; a handler that retries overrides this. */
    public void handleRetry(PikeRequest request, d error) {
        // The base handler never retries; the request fails at once.
        fail(request, actionName(request) + " failed, reason: " + error);
    }

    public String getActionName(PikeRequest request) {
        return label;
    }

    public int getErrorCode(PikeRequest request) {
        return errorCode;
    }

    private String actionName(PikeRequest request) {
        // A non-empty label always wins, so an overridden getActionName is consulted only when the
        // label is null or empty; with no request as well, the name is "".
        return label == null || label.isEmpty() ? (request != null ? getActionName(request) : "") : label;
    }

    private void fail(PikeRequest request, String failMsg) {
        // A failure without a request has no one to tell, so it is only logged.
        if (request == null) {
            P.B("BaseHandler", failMsg);
            return;
        }
        // Only -65 defers to getErrorCode; for example, an errorCode of 4 is reported as 4 even
        // when getErrorCode is overridden.
        int code = errorCode == -65 ? getErrorCode(request) : errorCode;
        // Posted through the client, so onFailed runs on its executor rather than on this thread.
        client.execute(new DispatchTask(this, request, code, failMsg));
    }
}
