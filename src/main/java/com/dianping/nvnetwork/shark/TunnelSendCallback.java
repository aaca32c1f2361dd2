/*
 * Receives the outcome of one tunnel send and pushes it to an Rx subscriber as Response objects. A
 * non-null t ends the call with an error response chosen by exception type. Otherwise the metrics
 * decide between a partial result, which is emitted without completing, and a final one, which
 * completes the stream. Terminal outcomes remove the packet from the SharkClient's pendingTunnels
 * collection and record elapsed time in the request's TextLog. Nothing is emitted once the
 * subscriber has unsubscribed.
 */
package com.dianping.nvnetwork.shark;

import android.util.Base64;

import com.dianping.monitor.MonitorService;
import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.RequestMetrics;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.TextLog;
import com.dianping.nvnetwork.TextLogCache;
import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.TunnelResult;
import com.dianping.nvtunnelkit.exception.SendErrorException;
import com.dianping.nvtunnelkit.exception.SendFailedException;
import com.dianping.nvtunnelkit.exception.SendFailureException;
import com.dianping.nvtunnelkit.exception.SendNoConnectionException;
import com.dianping.nvtunnelkit.exception.SendNoSecureTunnelException;
import com.dianping.nvtunnelkit.exception.SendNotConnectedException;
import com.dianping.nvtunnelkit.exception.SendRejectedException;
import com.dianping.nvtunnelkit.exception.SendTimeoutException;
import com.dianping.nvtunnelkit.exception.UnknownSendException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public final class TunnelSendCallback {

    public final Subscriber subscriber;
    public final TunnelRequest packet;
    public final Request request;
    public final SharkClient manager;

    public TunnelSendCallback(SharkClient manager, TunnelRequest packet, Request request, Subscriber subscriber) {
        this.manager = manager;
        this.packet = packet;
        this.request = request;
        this.subscriber = subscriber;
    }

    /**
     * result must be non-null in both branches: the failure path reads its request id, and the
     * success path reads its metrics.
     */
    public final void onTunnelResult(TunnelResult result, androidx.media3.decoder.d t) {
        final TunnelRequest packet = this.packet;
        SharkClient manager = this.manager;
        Subscriber subscriber = this.subscriber;
        if (t != null) {
            // The packet leaves pendingTunnels even when the subscriber is gone, so both terminal
            // outcomes release it before any emission check.
            manager.pendingTunnels.remove(packet);
            if (subscriber != null && !subscriber.isUnsubscribed()) {
                int defaultCode = SharkUtils.defaultCode;
                // Types are tested in this order and the first match wins.
                // SendNoConnectionException and SendNotConnectedException both map to -150, and
                // any other type gives -170 with its message embedded.
                Response resp = t instanceof SendErrorException ? SharkUtils.errorResponse(-153, "wait secure timeout") : (t instanceof SendNoSecureTunnelException ? SharkUtils.errorResponse(-146, "tunnel no secure") : (t instanceof SendNoConnectionException ? SharkUtils.errorResponse(-150, "send tunnel closed") : (t instanceof SendFailureException ? SharkUtils.errorResponse(-152, "sending tunnel closed") : (t instanceof SendRejectedException ? SharkUtils.errorResponse(-157, "wait connection") : (t instanceof SendNotConnectedException ? SharkUtils.errorResponse(-150, "send no connected") : (t instanceof UnknownSendException ? SharkUtils.errorResponse(-154, "send fail") : (t instanceof SendFailedException ? SharkUtils.errorResponse(-155, "send queue full") : (t instanceof SendTimeoutException ? SharkUtils.errorResponse(-151, "send timeout") : SharkUtils.errorResponse(-170, "inner err. msg:{ " + t.getMessage() + "}")))))))));
                ConfigManager config = ConfigManager.getInstance();
                if (config.reportSendError) {
                    MonitorService monitorService = NVGlobal.monitorService();
                    Request req = this.request;
                    // A null request is reported with an empty URL.
                    String metricUrl = req != null ? req.url() : "";
                    if (monitorService != null) {
                        monitorService.pv4(0L, "shark_tunnel_kit_send_err", 0, 2, resp.statusCode(), 0, 0, 0, "", metricUrl);
                    }
                }

                TextLog textLog2 = TextLogCache.get(result.request.requestId);
                // timestampM receives the nanoseconds elapsed since timestampI; the TextLog for
                // this request id must already be cached, because the returned entry is
                // dereferenced directly.
                long elapsed = System.nanoTime() - textLog2.timestampI;
                textLog2.timestampM = elapsed;
                subscriber.onNext(resp);
                subscriber.onCompleted();
            }

        } else {
            RequestMetrics metrics = result.metrics;
            TunnelRequest sentPacket = result.request;
            // hasMore marks a partial result: it is emitted with onNext, but the stream stays open
            // and the packet stays in pendingTunnels for later results.
            if (metrics.hasMore) {
                RequestMetrics rm = result.metrics;
                // For resultCode -5, the sent headers as JSON text, followed by the raw body, are
                // Base64-encoded with flag 0 and passed to Logan prefixed by the request id and a
                // colon. IO and JSON errors are ignored, so the partial response is still emitted.
                if (rm.resultCode == -5 && sentPacket != null) {
                    try {
                        JSONObject bodyJson = new JSONObject();
                        for (Map.Entry entry : (Set<Map.Entry>) sentPacket.headers.entrySet()) {
                            bodyJson.put((String) entry.getKey(), entry.getValue());
                        }

                        byte[] data = bodyJson.toString().getBytes();
                        byte[] body = sentPacket.body;
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        os.write(data);
                        if (body != null) {
                            os.write(body);
                        }

                        String payload = Base64.encodeToString(os.toByteArray(), 0);
                        Logan.w(sentPacket.requestId + ':' + payload, 4);
                    } catch (IOException ignored) {
                    } catch (JSONException ignored) {
                    }
                }

                if (subscriber != null && !subscriber.isUnsubscribed()) {
                    Response partial = SharkUtils.buildResponse(result);
                    subscriber.onNext(partial);
                }
            } else {
                // Final result: the packet is removed first, then the full response is emitted and
                // the stream is completed.
                manager.pendingTunnels.remove(packet);
                if (subscriber != null && !subscriber.isUnsubscribed()) {
                    Response resp = SharkUtils.buildResponse(result);
                    TextLog textLog = TextLogCache.get(sentPacket.requestId);
                    long elapsed = System.nanoTime() - textLog.timestampI;
                    textLog.timestampM = elapsed;
                    subscriber.onNext(resp);
                    subscriber.onCompleted();
                }
            }

        }
    }

}
