/*
 * Checked exception with a message, extending Exception directly; TunnelDecoder.decodeInto
 * declares it.
 */
package com.dianping.nvtunnelkit.exception;

public final class TunnelSendException extends Exception {

    public TunnelSendException(String detailMessage) {
        super(detailMessage);

    }
}
