/*
 * Receives decoded output: buffers, packets with their length, and audio configuration objects.
 */
package com.dianping.nvtunnelkit.kit;

import com.dianping.nvbinarytunnel.TunnelPacket;

public interface TunnelDataHandler {
    void onBuffer(Object decodeMessage, androidx.media3.decoder.d buffer);

    void onPacket(Object decodeMessage, TunnelPacket packet, int len);

    void onAudioConfig(androidx.media3.exoplayer.audio.p t);
}
