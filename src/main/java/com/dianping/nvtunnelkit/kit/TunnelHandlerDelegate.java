package com.dianping.nvtunnelkit.kit;

import androidx.compose.ui.platform.s0;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands between a tunnel session and its handler (the tunnel): who hears requests, responses and
 * state, the handler of each open connection, the buffer pool, and the registry that ties each
 * queued unit (a BinaryResponse) to its request and back until the sender takes it.
 */
public final class TunnelHandlerDelegate {
    /**
     * The two maps hold the same pairs in opposite directions, so an entry put in or removed from
     * one should be put in or removed from the other.
     */
    public static final class Registry {
        public final ConcurrentHashMap packetToRequest = new ConcurrentHashMap();
        public final ConcurrentHashMap requestToPacket = new ConcurrentHashMap();
    }

    public final SessionState session;
    public final AbstractTunnelHandler connectionListener;
    public final AbstractTunnelHandler packetListener;
    public final s0 bufferPool;
    public final ConcurrentHashMap connectionHandlers = new ConcurrentHashMap();
    public final Registry registry = new Registry();
    public Object requestListener;
    public Object responseListener;
    public Object stateListener;
    /** As a data handler's delegate: its codec, the next handler, and the reader of each packet kind. */
    public PacketCodec packetCodec;
    public TunnelDataHandler nextHandler;
    public final ConcurrentHashMap readers = new ConcurrentHashMap();
    public static final String TAG = "TunnelHandlerDelegate";
    /**
     * Static, so one switch covers every delegate in the process.
     */
    public static boolean debug;

    public TunnelHandlerDelegate(SessionState session, AbstractTunnelHandler connectionListener, AbstractTunnelHandler packetListener, s0 bufferPool) {
        this.session = session;
        this.connectionListener = connectionListener;
        this.packetListener = packetListener;
        this.bufferPool = bufferPool;
    }

    /**
     * The class is final, so this always yields this class's canonical name; a null delegate
     * throws NullPointerException.
     */
    public static String getClassName(TunnelHandlerDelegate delegate) {
        return delegate.getClass().getCanonicalName();
    }
}
