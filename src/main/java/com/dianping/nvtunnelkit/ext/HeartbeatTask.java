package com.dianping.nvtunnelkit.ext;

import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvtunnelkit.kit.TunnelConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The tunnel kit's heartbeat; TAG is the name its errors are reported under. On each tick it moves
 * queued packets into the active list while there is room (config.maxActiveCount) and ends the
 * active ones that timed out; running says whether the ticks go on.
 */
public final class HeartbeatTask {
    public static final String TAG = "HeartbeatTask";

    public final Object lock = new Object();
    /**
     * Both packet lists are plain collections, so every use of them must hold lock.
     */
    public final ArrayList<TunnelPacket> activePackets = new ArrayList<>();
    public final LinkedList<TunnelPacket> pendingPackets = new LinkedList<>();
    public final TunnelConfig config = new TunnelConfig();
    public final AtomicBoolean running = new AtomicBoolean(true);

    /** Ends a packet that waited too long: it leaves the active list and is released. */
    public static void handleTimeout(HeartbeatTask task, TunnelPacket packet, int code) {
        // Only the list change is made under the lock. The packet is released after the lock is
        // left, even if it was not in the list.
        synchronized (task.lock) {
            task.activePackets.remove(packet);
        }
        packet.release();
    }
}
