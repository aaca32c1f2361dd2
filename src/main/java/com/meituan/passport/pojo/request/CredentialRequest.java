/*
 * Holds three input holders for one request. isValid is true only when all three are set, and
 * release refreshes the value of each one.
 */
package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickActionHolder;

public final class CredentialRequest extends RequestParams {
    public ClickActionHolder secondaryInput;
    public ClickActionHolder tertiaryInput;
    public ClickActionHolder primaryInput;

    @Override
    public final boolean isValid() {
        return primaryInput != null && secondaryInput != null && tertiaryInput != null;
    }

    /**
     * This relies on isValid having returned true, because a null holder here throws
     * NullPointerException.
     */
    @Override
    public final void release() {
        primaryInput.refreshValue();
        secondaryInput.refreshValue();
        tertiaryInput.refreshValue();
    }
}
