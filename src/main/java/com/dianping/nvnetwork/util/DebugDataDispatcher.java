package com.dianping.nvnetwork.util;

/**
 * Hands the network's debug data (tunnel state, init data) to whoever watches it, by posting it
 * on the RxBus. One shared instance.
 */
public final class DebugDataDispatcher {
    private static final DebugDataDispatcher INSTANCE = new DebugDataDispatcher();

    public static DebugDataDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Object data) {
        // Only subscribers of the data's type, or of a supertype, receive it.
        RxBus.getInstance().post(data);
    }
}
