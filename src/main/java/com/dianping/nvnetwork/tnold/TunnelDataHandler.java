package com.dianping.nvnetwork.tnold;

import android.content.Context;

import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureCell;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureManager;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A tunnel's encryption: its secure manager and each connection's secure cell. secure is the
 * network config's secureConfig: off, connections run plain; on, each cell started asks for the
 * key, which only the tunnel server can give, and the manager's listeners hear the outcome.
 */
public final class TunnelDataHandler {
    public final BaseTunnel tunnel;
    public final Context context;
    public final boolean secure;
    public final SocketSecureManager secureManager = new SocketSecureManager();
    public final ConcurrentHashMap secureCells = new ConcurrentHashMap();

    public TunnelDataHandler(BaseTunnel tunnel, Context context, boolean secure) {
        this.tunnel = tunnel;
        this.context = context;
        this.secure = secure;
    }

    /** Starts a connection's cell (posted by BaseTunnel.addConnection). */
    public void startCell(CompressKey key, SocketSecureCell cell) {
        // The cell is ignored when secure is off or the cell is no longer the one mapped to key. A
        // null key throws, since ConcurrentHashMap rejects null.
        if (!secure || secureCells.get(key) != cell) {
            return;
        }
        // Every listener hears a failure with time 0, and each started cell sends the event again.
        for (SocketSecureManager.OnSocketSecureManagerEventLisenter listener : secureManager.listeners) {
            listener.onCreateB2KeyInfoEvent(false, "no key negotiated on " + key, 0);
        }
    }
}
