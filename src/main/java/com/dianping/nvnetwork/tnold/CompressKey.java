package com.dianping.nvnetwork.tnold;

import com.dianping.nvbinarytunnel.TunnelPacket;

/**
 * A tunnel connection as the key its compression state is kept under; state.code is 2 while its
 * channel connects and 3 once connect has started the session on it.
 */
public class CompressKey extends TunnelPacket {
    public final State state = new State();
    public volatile boolean connected;

    public static final class State {
        public volatile int code;
    }

    /** Its socket has connected. */
    public void connect() {
        state.code = 3;
        connected = true;
    }
}
