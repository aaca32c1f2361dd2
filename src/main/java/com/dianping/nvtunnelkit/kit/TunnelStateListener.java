/*
 * Notified when a tunnel opens or closes, with the packet passed for each event.
 */
package com.dianping.nvtunnelkit.kit;

import com.dianping.nvbinarytunnel.TunnelPacket;

public interface TunnelStateListener {
    void onOpen(TunnelPacket packet);

    void onClose(TunnelPacket packet);
    
}
