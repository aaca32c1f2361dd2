/*
 * Callbacks for decoded frames and acknowledgements, each of which passes an untyped tag.
 */
package com.dianping.nvtunnelkit.kit;

public interface FrameListener {
    void onFrame(Object decodeMessage, Object tag, long presentationTimeUs, int len, byte packetType);

    void onAck(Object object, Object tag);
}
