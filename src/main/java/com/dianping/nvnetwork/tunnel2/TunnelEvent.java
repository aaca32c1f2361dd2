package com.dianping.nvnetwork.tunnel2;

import java.util.List;

/**
 * A tunnel event posted on the RxBus: its type (1 hands the items on for delayed handling) and
 * the items it carries.
 */
public class TunnelEvent {

    public final int type;
    public final List<Object> items;

    /**
     * items is kept as passed, so later changes to that list show through.
     */
    public TunnelEvent(int type, List<Object> items) {
        this.type = type;
        this.items = items;
    }
}
