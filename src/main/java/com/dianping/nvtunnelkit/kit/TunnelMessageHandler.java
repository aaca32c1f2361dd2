/*
 * Message-processing callbacks: delivery, buffer output, audio sink changes, errors,
 * transformation and attachment, plus shouldHandle, which decides whether a packet and message
 * pair is handled.
 */
package com.dianping.nvtunnelkit.kit;

import com.dianping.nvbinarytunnel.TunnelPacket;

public interface TunnelMessageHandler {

    void onMessage(TunnelPacket packet, Object message);

    void onOutputBuffer(Object decodeMessage, androidx.media3.decoder.d buffer);

    void onAudioSinkChanged(androidx.media3.exoplayer.audio.p t);

    void onError(Object t);

    Object transform(Object msg);


    void onAttach(Object tag, Object cipher);

    boolean shouldHandle(TunnelPacket packet, Object message);


}
