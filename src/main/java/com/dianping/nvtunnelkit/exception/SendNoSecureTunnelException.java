/*
 * Send failure with a fixed message for a tunnel that is not secure, taking no arguments.
 */
package com.dianping.nvtunnelkit.exception;

/**
 * 发送失败
 */
public final class SendNoSecureTunnelException extends androidx.media3.decoder.d {

    public SendNoSecureTunnelException() {
        super("Send tunnel no secure.");
    }
}
