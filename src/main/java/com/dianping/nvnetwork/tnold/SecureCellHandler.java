package com.dianping.nvnetwork.tnold;

import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureCell;

/** A connection's secure cell, kept by its tunnel's TunnelDataHandler. */
public final class SecureCellHandler extends SocketSecureCell {
    public final CompressKey connection;
    public final TunnelDataHandler dataHandler;

    /**
     * This only holds its connection and handler. startCell ignores a cell that is not the one
     * mapped to its key.
     */
    public SecureCellHandler(CompressKey connection, TunnelDataHandler dataHandler) {
        this.connection = connection;
        this.dataHandler = dataHandler;
    }
}
