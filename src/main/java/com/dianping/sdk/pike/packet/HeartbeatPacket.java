package com.dianping.sdk.pike.packet;

/**
 * Heartbeat packets share DataPacket; the only field is the command number they are sent under.
 */
public class HeartbeatPacket extends DataPacket {
    public final int command;

    public HeartbeatPacket(int command) {
        this.command = command;
    }

    @Override
    public int getCommand() {
        return command;
    }
}
