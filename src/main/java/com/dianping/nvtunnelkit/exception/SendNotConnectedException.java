/*
 * Same fixed message as SendNoConnectionException; catch by type, not by message, to tell the two
 * apart.
 */
package com.dianping.nvtunnelkit.exception;

/**
 * 发送失败 信道未连接
 */
public final class SendNotConnectedException extends androidx.media3.decoder.d {

    public SendNotConnectedException() {
        super("Send Not Connected.");
    }
}
