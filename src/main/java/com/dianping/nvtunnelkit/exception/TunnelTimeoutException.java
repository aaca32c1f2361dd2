/*
 * Checked timeout exception whose public timeoutMillis is not set by the constructor and stays 0
 * until assigned.
 */
package com.dianping.nvtunnelkit.exception;

public final class TunnelTimeoutException extends Exception {

    public long timeoutMillis;

    public TunnelTimeoutException(String detailMessage) {
        super(detailMessage);

    }
}
