package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;

/**
 * The login a pike client sends when its tunnel is up (bizId: the business it logs in for); the
 * server answers with the same command, status 0 when the login is accepted.
 */
public final class LoginPacket extends AuthPacket {
    @Expose
    public String bizId;
    /**
     * Any value other than 0, or an answer that does not parse, counts as refused.
     */
    @Expose
    public int status;

    @Override
    public final int getCommand() {
        // PikeClient.onResponse treats command 22 as the login's answer.
        return 22;
    }
}
