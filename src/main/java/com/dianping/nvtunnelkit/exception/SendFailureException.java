/*
 * Send failure carrying a caller-supplied message; callers tell it apart from similar ones only by
 * type.
 */
package com.dianping.nvtunnelkit.exception;

public final class SendFailureException extends androidx.media3.decoder.d {

    public SendFailureException(String message) {
        super(message);
    }
}
