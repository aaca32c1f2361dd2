/*
 * Send rejection carrying a caller-supplied message, sharing the send exceptions' base class.
 */
package com.dianping.nvtunnelkit.exception;

public final class SendRejectedException extends androidx.media3.decoder.d {

    public SendRejectedException(String message) {
        super(message);
    }
}
