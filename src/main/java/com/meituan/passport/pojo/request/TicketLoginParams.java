/*
 * Request parameters for login by ticket alone. The ticket holder is fixed at construction, and
 * release() refreshes it.
 */
package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickActionHolder;

public final class TicketLoginParams extends RequestParams {

    public final ClickActionHolder ticketValue;

    public TicketLoginParams(ClickActionHolder mT) {
        this.ticketValue = mT;
    }

    @Override
    public final boolean isValid() {
        return ticketValue != null;
    }

    @Override
    public final void release() {
        // No null check here, unlike isValid. A null holder passed to the constructor throws
        // NullPointerException.
        ticketValue.refreshValue();
    }
}
