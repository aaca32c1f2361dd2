/*
 * Send failure for an unconnected channel; its fixed message equals SendNotConnectedException's,
 * so only the type tells them apart.
 */
package com.dianping.nvtunnelkit.exception;

/**
 * 发送失败 信道未连接
 */
public final class SendNoConnectionException extends androidx.media3.decoder.d {

    public SendNoConnectionException() {
        super("Send Not Connected.");
    }
}
