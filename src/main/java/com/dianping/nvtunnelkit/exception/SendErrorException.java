/*
 * Send failure carrying a caller-chosen message, on the same base class as the other send
 * exceptions here.
 */
package com.dianping.nvtunnelkit.exception;

public final class SendErrorException extends androidx.media3.decoder.d {

    public SendErrorException(String message) {
        super(message);
    }
}
