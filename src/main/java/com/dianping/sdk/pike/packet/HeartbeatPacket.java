package com.dianping.sdk.pike.packet;

/**
 * Heartbeat packets share DataPacket with no fields of their own; the sender names the command it
 * goes out under (the pike listener's heartbeat passes 0).
 */
public class HeartbeatPacket extends DataPacket {
    private final transient int command;

    public HeartbeatPacket(int command) {
        this.command = command;
    }

    @Override
    public int getCommand() {
        return command;
    }
}
