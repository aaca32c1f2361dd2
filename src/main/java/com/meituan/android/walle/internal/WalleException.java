/*
 * Checked exception that carries only a message, with no cause.
 */
package com.meituan.android.walle.internal;

public final class WalleException extends Exception {
    public WalleException(String message) {
        super(message);
    }
}
