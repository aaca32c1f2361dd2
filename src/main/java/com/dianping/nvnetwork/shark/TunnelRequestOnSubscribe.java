/*
 * Turns a Request into a TunnelRequest when an Rx subscriber subscribes, then sends it over the
 * Shark tunnel. Id, method, URL, compression flag, headers and a fully buffered body are copied,
 * the URL is checked against the configured match list, and timeout and tunnel options come from
 * ConfigManager. A TunnelSendCallback wrapping the subscriber is stored in the client's
 * pendingTunnels map, keyed by the tunnel request, before the request is sent.
 */
package com.dianping.nvnetwork.shark;

import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.TunnelRequest;
import com.xiaomi.mipush.sdk.t;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;

import rx.Observable;
import rx.Subscriber;

public final class TunnelRequestOnSubscribe implements Observable.OnSubscribe {
    public final Request request;
    public final SharkClient tunnelManager;

    public TunnelRequestOnSubscribe(SharkClient sharkTunnelManager, Request request, long timestamp) {
        this.tunnelManager = sharkTunnelManager;
        this.request = request;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        Request request = this.request;
        // read only so that SharkUtils is initialized
        int mode = SharkUtils.defaultCode;
        InputStream input = request.input();
        TunnelRequest tunnelRequest = new TunnelRequest();
        tunnelRequest.requestId = request.reqId();
        tunnelRequest.method = request.method();
        tunnelRequest.url = request.url();
        tunnelRequest.zip = (byte) request.zip();
        if (NVGlobal.debug()) {
            // In debug mode the tcp tunnel-type header is added before the headers are copied, so
            // it travels with the request.
            request.addHeaders("MKTunnelType", "tcp");
        }
        tunnelRequest.headers = request.headers();
        String requestUrl = tunnelRequest.url;
        boolean urlMatched = false;
        byte[] body = null;
        if (input != null) {
            try {
                if (input.markSupported()) {
                    // Marking with the largest limit lets a stream that supports marks be rewound
                    // after it is read to the end, so the request body stays readable.
                    input.mark(Integer.MAX_VALUE);
                }
                int available = input.available();
                // available() is only an estimate; when it is zero or negative the buffer starts
                // at 4096 bytes.
                ByteArrayOutputStream output = new ByteArrayOutputStream(available > 0 ? available : 4096);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                if (input.markSupported()) {
                    input.reset();
                }
                // Logs a warning when the byte count read differs from available() or available()
                // was zero, for example 0 reported and 512 read.
                if (output.size() != available || available == 0) {
                    Logan.w("TransferBody available = " + available + ", bSize = " + output.size() + ", url=" + requestUrl, 4);
                }
                body = output.toByteArray();
            } catch (Exception e) {
                // the body stays null when the stream cannot be read
            }
        }
        tunnelRequest.body = body;
        // Only bodies above bigRequestThreshold are reported, and only when a monitor service
        // exists; with a threshold of 1000, a 1500-byte body is reported with its length and the
        // network type.
        if (body != null && body.length > ConfigManager.getInstance().bigRequestThreshold && NVGlobal.monitorService() != null) {
            NVGlobal.monitorService()
                    .pv4(0L, "tunnel_big_request", NVGlobal.networHelper().getNetworkType(), 2, 400, tunnelRequest.body.length, 0, 0, null, tunnelRequest.url);
        }
        String targetUrl = tunnelRequest.url;
        HashSet matchUrls = ConfigManager.getInstance().matchUrls;
        // An entry of "*" matches every URL; otherwise the lookup key is host plus path, so host h
        // with path /p and any query gives key h/p. A malformed URL leaves urlMatched false.
        if (t.t(matchUrls)) {
            if (!matchUrls.contains("*")) {
                try {
                    URL url = new URL(targetUrl);
                    if (matchUrls.contains(url.getHost() + url.getPath())) {
                        urlMatched = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                urlMatched = true;
            }
        }
        tunnelRequest.urlMatched = urlMatched;
        tunnelRequest.viaTunnel = true;
        tunnelRequest.tunnelOption = ConfigManager.getInstance().tunnelOption;
        tunnelRequest.viaShark = true;
        // A timeout of zero or less falls back to the configured default.
        tunnelRequest.timeout = request.timeout() > 0 ? request.timeout() : ConfigManager.getInstance().defaultTimeout();
        TunnelSendCallback tunnelSendCallback = new TunnelSendCallback(this.tunnelManager, tunnelRequest, this.request, subscriber);
        // The callback is stored before sendRequest runs, keyed by this tunnel request object.
        this.tunnelManager.pendingTunnels.put(tunnelRequest, tunnelSendCallback);
        SharkTunnel sharkTunnel = this.tunnelManager.tunnel;
        sharkTunnel.sendRequest(tunnelRequest);
    }
}
