package com.dianping.sdk.pike;

import androidx.cardview.widget.CardView;

/**
 * A pair handed to a worker: payload is what it works on, state the object it belongs to. As
 * the card padding holder, payload is the card's rounded background and state the card, and
 * setContentPadding pads the card by the shadow room plus the card's own content padding.
 */
public final class WsAuthPayload {
    public Object payload;
    public Object state;

    public WsAuthPayload(Object payload, Object state) {
        this.payload = payload;
        this.state = state;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        CardView card = (CardView) state;
        // state must be a CardView, or the cast throws ClassCastException. For example, left 4
        // with c_3.left 6 pads the left by 10.
        card.setPadding(left + card.c_3.left, top + card.c_3.top, right + card.c_3.right, bottom + card.c_3.bottom);
    }
}
