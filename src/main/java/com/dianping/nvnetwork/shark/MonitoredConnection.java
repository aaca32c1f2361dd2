/*
 * A pooled connection that keeps the inherited scoring and lifecycle behaviour and then posts its
 * horn helper's state as debug data, so each score query, connect, disconnect and timeout emits a
 * snapshot.
 */
package com.dianping.nvnetwork.shark;

import com.dianping.nvnetwork.tnold.CompressKey;
import com.dianping.nvtunnelkit.conn.ConnectionState;
import com.meituan.android.yoda.horn.YodaHornManager;
import com.meituan.metrics.DebugCallback;

import java.net.SocketAddress;

public final class MonitoredConnection extends CompressKey {
    /**
     * Constructed with this connection; TunnelMessageHandler also reads its state for every pooled
     * connection.
     */
    public final YodaHornManager hornHelper = new YodaHornManager(this);

    public MonitoredConnection(ConnectionState state, SocketAddress socketAddress) {
        super(state, socketAddress);
    }

    @Override
    public final double getScore() {
        // The score is computed first and returned unchanged, so posting debug data never alters
        // it.
        double score = super.getScore();
        DebugCallback.postDebugData(this.hornHelper.getState());
        return score;
    }

    @Override
    public final void onConnected() {
        super.onConnected();
        DebugCallback.postDebugData(this.hornHelper.getState());
    }

    @Override
    public final void onDisconnected() {
        super.onDisconnected();
        DebugCallback.postDebugData(this.hornHelper.getState());
    }

    @Override
    public final void onTimeout() {
        // The connection is closed before the state is posted, so the snapshot is taken after
        // closing.
        closeConnection();
        DebugCallback.postDebugData(this.hornHelper.getState());
    }
}
