/*
 * Checked exception carrying only a message string.
 */
package com.meituan.passport.exception;

public final class PassportException extends Exception {

    public PassportException(final String pString) {
        super(pString);
    }
}
