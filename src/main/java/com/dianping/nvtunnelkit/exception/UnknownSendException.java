/*
 * Send failure with a fixed default message, or a caller's message through the second constructor.
 */
package com.dianping.nvtunnelkit.exception;

/**
 * 发送失败
 */
public final class UnknownSendException extends androidx.media3.decoder.d {

    public UnknownSendException() {
        super("Send unknown.");
    }

    public UnknownSendException(String message) {
        super(message);
    }
}
