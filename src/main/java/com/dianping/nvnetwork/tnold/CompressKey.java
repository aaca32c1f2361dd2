package com.dianping.nvnetwork.tnold;

import com.dianping.nvbinarytunnel.TunnelPacket;

/**
 * A tunnel connection as the key its compression state is kept under, with how it starts and
 * whether its socket has connected.
 */
public class CompressKey extends TunnelPacket {
    /** How the connection starts: code 2 tells its channel handler first and keeps the handler's interest set. */
    public static final class State {
        public int code;
    }

    public final State state = new State();
    public volatile boolean connected;

    /** Its socket has connected. */
    public void connect() {
        connected = true;
    }
}
