package com.dianping.nvnetwork.tunnel2;

import java.util.ArrayList;

/**
 * The tunnels that get heartbeats (the beat is TaskRunnable kind 12): each one quiet for the
 * configured interval is sent one; with no tunnel the beat waits on the list.
 */
public final class HeartbeatManager {
    /**
     * A plain list, so adding a tunnel twice keeps it twice.
     */
    public final ArrayList<TunnelConnection> tunnels = new ArrayList<>();
}
