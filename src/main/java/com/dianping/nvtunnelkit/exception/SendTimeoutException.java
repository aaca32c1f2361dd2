/*
 * Send timeout with a fixed message and no timing data of its own.
 */
package com.dianping.nvtunnelkit.exception;

/**
 * 发送失败 发送超时
 */
public final class SendTimeoutException extends androidx.media3.decoder.d {

    public SendTimeoutException() {
        super("Send timeout.");
    }
}
