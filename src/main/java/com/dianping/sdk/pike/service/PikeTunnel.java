/*
 * Runs the pike protocol over a BinaryTunnel. It supplies BinaryCodec as the encoder and
 * PikeResponseDecoder as the decoder, and creates PikeTunnelConnection objects. Tunnel callbacks
 * are routed to the PikeClient in session2: a sent request gets its connection label, responses
 * are decoded into Packet for onResponse, failed requests are decoded for onRequestError, and a
 * tunnel error drains all pending requests into one batch for execute. onMessage, onPacket,
 * onBuffer and onAudioConfig do nothing while session2 is null.
 */
package com.dianping.sdk.pike.service;

import android.content.Context;

import com.dianping.nvbinarytunnel.BinaryConnection;
import com.dianping.nvnetwork.NetworkConfig;
import com.dianping.nvnetwork.RequestMetrics;
import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tnold.BinaryTunnel;
import com.dianping.nvtunnelkit.codec.TunnelCodec;
import com.dianping.nvtunnelkit.codec.TunnelDecoder;
import com.dianping.nvtunnelkit.conn.ConnectionInfo;
import com.dianping.nvtunnelkit.exception.SendNoSecureTunnelException;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.dianping.nvtunnelkit.kit.TunnelKitListener;
import com.dianping.nvtunnelkit.utils.NetworkUtils;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.sdk.pike.PikeLifecycle;
import com.dianping.sdk.pike.packet.BasePacket;
import com.dianping.sdk.pike.packet.Packet;
import com.dianping.sdk.pike.util.Base64Table;
import com.dianping.sdk.pike.util.JsonUtil;
import com.dianping.sdk.pike.util.SequenceIds;
import com.meituan.passport.outer.CodecOptions;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PikeTunnel extends BinaryTunnel {

    public PikeClient session2;
    public boolean connected;
    /** When the tunnel last started (-1: not started, or its ready time reported). */
    public long lastHeartbeat = -1L;
    /** Whether the time from start to ready was reported (RequestSniffer.onTunnelReady). */
    public boolean readyReported;
    /**
     * Keyed by lifecycle, so registering the same one again replaces its holder here, while
     * listeners.add still receives each new holder.
     */
    public ConcurrentHashMap<PikeLifecycle, ConnectionHolder> holders;

    public final void registerRequest(final PikeLifecycle pikeRequest) {
        final ConnectionHolder connection = new ConnectionHolder(pikeRequest);
        holders.put(pikeRequest, connection);
        // listeners is inherited from the base tunnel, so the add is done under that collection's
        // own monitor.
        synchronized (listeners) {
            listeners.add(connection);
        }
    }

    public PikeTunnel(final Context context, final NetworkConfig netConfig, final TunnelConfig tunnelConfig,
                      final TunnelKitListener listener) {
        super(context, netConfig, tunnelConfig, listener);
    }

    public final void handleError(final TunnelRequest request, final androidx.media3.decoder.d d) {
        if (session2 != null) {
            final String tag = session2.tag;
            try {
                if (request != null) {
                    final CodecOptions options = session2.codecOptions;
                    final byte[] data = request.data;
                    Packet decodePacket;
                    if (data != null) {
                        // options.binary picks the decoder; a null codecOptions throws and is
                        // caught below.
                        if (options.binary) {
                            decodePacket = kotlin.coroutines.f.h(data);
                        } else {
                            final String json = new String(data);
                            final Object parsed = JsonUtil.gson.fromJson(json, Packet.class);
                            if (parsed instanceof BasePacket) {
                                ((BasePacket) parsed).rawJson = json;
                            }
                            decodePacket = (Packet) parsed;
                        }
                    } else {
                        decodePacket = null;
                    }
                    if (decodePacket != null) {
                        P.r(tag, "onError, requestId: ", decodePacket.requestId);
                        // Only a payload that decodes to a non-null Packet is passed on, with d
                        // unchanged.
                        session2.onRequestError(decodePacket, d);
                    }
                }
            } catch (Throwable th) {
                // Any Throwable is caught rather than thrown; it is reported with code -2, while
                // onPacket uses -1 and onAudioConfig uses -3.
                P.C(tag, "Pike onError Exception", th);
                Base64Table.reportPv("pike_err", -2, "", SkyeyeConfig.toLogString(th), 0, 0, 100);
            }
        }
    }

    @Override
    public final TunnelDecoder createDecoder() {
        return new PikeResponseDecoder(this);
    }

    @Override
    public final TunnelCodec createEncoder() {
        // The tunnel passes itself as target, which BinaryCodec.F needs to reach secureEncoder.
        return new BinaryCodec(4, this);
    }

    @Override
    public final void onMessage(BinaryConnection binaryConnection, Object obj) {
        // Runs as a request goes out: the entry in session2.pendingRequests keyed by
        // request.requestId records the label of the connection that carried it.
        final TunnelRequest request = (TunnelRequest) obj;
        final PikeTunnelConnection connection = (PikeTunnelConnection) binaryConnection;
        if (session2 != null && connection != null) {
            try {
                PikeRequest pikeRequest = (PikeRequest) session2.pendingRequests.get(request.requestId);
                if (pikeRequest != null) {
                    pikeRequest.label = connection.label;
                }
            } catch (Exception e2) {
                // Lookup or cast failures are caught and passed to P.C, not rethrown.
                P.C(session2.tag, "Pike onSendStart Exception.", e2);
            }
        }
    }

    @Override
    public final void onBuffer(Object obj, androidx.media3.decoder.d d2) {
        handleError((TunnelRequest) obj, d2);
    }

    @Override
    public final void onAudioConfig(androidx.media3.exoplayer.audio.p error) {
        if (session2 != null) {
            P.C(session2.tag, "Pike onError ", error);
            Base64Table.reportPv("pike_err", -3, "", SkyeyeConfig.toLogString(error), 0, 0, 100);
            // The pending requests are copied before the map is cleared, so each request present
            // at the copy reaches the batch handed to session2.execute together with false.
            final ArrayList<PikeRequest> list = new ArrayList<PikeRequest>(session2.pendingRequests.values());
            session2.pendingRequests.clear();
            session2.execute(new androidx.core.app.b(22, session2, list, false));
        }
    }

    @Override
    public final void onPacket(Object obj, BinaryConnection connection, int n) {
        final RequestMetrics response = (RequestMetrics) obj;
        if (session2 != null) {
            final String tag = session2.tag;
            try {
                if (response != null) {
                    final int statusCode = response.statusCode;
                    // Statuses -140, -141 and -142 are never decoded: with secureInfo set they
                    // raise SendNoSecureTunnelException through handleException, and otherwise
                    // they are dropped.
                    if (statusCode == -140 || statusCode == -141 || statusCode == -142) {
                        final boolean hasSecureInfo = session2.secureInfo != null;
                        if (hasSecureInfo) {
                            P.B(tag, "login secure exception, status code: " + statusCode);
                            session2.handleException(new SendNoSecureTunnelException());
                        }
                        return;
                    }
                    final byte[] data = response.data;
                    Packet decodePacket;
                    // Unlike handleError, non-null data always goes through f.h regardless of
                    // codecOptions.binary; only null data falls back to JSON from body, and if
                    // body is also null the exception is caught below.
                    if (data != null) {
                        decodePacket = kotlin.coroutines.f.h(data);
                    } else {
                        final String json = new String(response.body);
                        final Object parsed = JsonUtil.gson.fromJson(json, Packet.class);
                        if (parsed instanceof BasePacket) {
                            ((BasePacket) parsed).rawJson = json;
                        }
                        decodePacket = (Packet) parsed;
                    }
                    if (decodePacket != null) {
                        P.r(tag, "onSuccess, requestId: ", decodePacket.requestId);
                        session2.onResponse(decodePacket);
                    }
                }
            } catch (Exception e) {
                // Reported with code -1, which separates this path from handleError's -2 and
                // onAudioConfig's -3.
                P.C(tag, "Pike onSuccess Exception.", e);
                Base64Table.reportPv("pike_err", -1, "", SkyeyeConfig.toLogString(e), 0, 0, 100);
            }
        }
    }

    @Override
    public final BinaryConnection connect(ConnectionInfo connectionInfo, SocketAddress socketAddress) {
        final PikeTunnelConnection connection = new PikeTunnelConnection(connectionInfo, socketAddress);
        // Each new connection takes its queue limit from PikeConfig.maxQueueSize.
        connection.maxQueueSize = PikeConfig.maxQueueSize;
        return connection;
    }

    @Override
    public final void start() {
        // The heartbeat clock is seeded only once, when it is still negative, the network is up
        // and the tunnel is not closed; before the connection is made, which off the main thread
        // opens (and reports the tunnel ready) within super.start().
        if (lastHeartbeat < 0L && NetworkUtils.isNetworkConnected() && !closed.get()) {
            AtomicInteger sequence = SequenceIds.sequence;
            lastHeartbeat = O.N();
        }
        // super.start() runs whether or not the clock was seeded.
        super.start();
    }
}
