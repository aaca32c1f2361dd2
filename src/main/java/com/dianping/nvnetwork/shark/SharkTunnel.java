package com.dianping.nvnetwork.shark;

import android.content.Context;

import com.dianping.nvnetwork.NetworkConfig;
import com.dianping.nvnetwork.TextLog;
import com.dianping.nvnetwork.TextLogCache;
import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.shark.monitor.SharkMonitor;
import com.dianping.nvnetwork.tnold.BinaryTunnel;
import com.dianping.nvnetwork.tnold.SharkCompressAdapter;
import com.dianping.nvtunnelkit.codec.TunnelCodec;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.dianping.nvtunnelkit.kit.TunnelKitListener;
import com.dianping.nvtunnelkit.kit.TunnelKit;
import com.dianping.nvtunnelkit.conn.ConnectionState;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shark request tunnel: a binary tunnel whose requests go out through SharkCompressAdapter
 * (each connection's CompressManager compresses and encodes them, the tunnel's secureEncoder frames
 * them). monitor takes its latency and traffic samples; compressType is the compression the tunnel
 * uses now (0 none; DecompressManager.reset sets it back to 0). Its answer side (decoder, the
 * connections it makes, what it does with an answer) is left to a subclass: nothing in the app
 * creates a shark tunnel.
 */
public abstract class SharkTunnel extends BinaryTunnel {
    public final SharkMonitor monitor;
    /**
     * Starts at 0, no compression.
     */
    public final AtomicInteger compressType = new AtomicInteger();
    /** The kit keeping the tunnel's connections (one MonitoredConnection per address). */
    public final TunnelKit tunnelKit = new TunnelKit(address -> new MonitoredConnection(new ConnectionState(), address), null);

    public SharkTunnel(Context context, NetworkConfig netConfig, TunnelConfig tunnelConfig, TunnelKitListener listener, SharkMonitor monitor) {
        super(context, netConfig, tunnelConfig, listener);
        this.monitor = monitor;
    }

    @Override
    public final TunnelCodec createEncoder() {
        // Final, so every shark tunnel frames through SharkCompressAdapter; BinaryTunnel.encoder()
        // builds it on first use.
        return new SharkCompressAdapter(this);
    }

    /** Adds a step's cost (ns) to the request's text log: stage 3 compressing, 1 framing. */
    public void recordCost(TunnelRequest request, Object connection, long nanos, int retry, byte stage) {
        // With no text log for the request id, the cost is dropped.
        TextLog textLog = TextLogCache.get(request.requestId);
        if (textLog != null) {
            // Nanoseconds become whole microseconds: 2,500,999 ns logs as 2500. Every stage other
            // than 3 logs as "ze".
            textLog.appendWithValue((int) (nanos / 1000), stage == 3 ? "zc" : "ze");
        }
    }
}
