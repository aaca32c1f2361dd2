/*
 * Send failure carrying a caller-supplied message; it differs from its siblings only by type.
 */
package com.dianping.nvtunnelkit.exception;

public final class SendFailedException extends androidx.media3.decoder.d {

    public SendFailedException(String message) {
        super(message);
    }
}
