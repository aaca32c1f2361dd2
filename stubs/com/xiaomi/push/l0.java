package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in the login and net helpers' packet listeners. */
public class l0 {
    /** The channel id (0 for the connection's own commands) and the command name. */
    public int g_3;
    public String o;

    public l0(int channel, String command) {
        this.g_3 = channel;
        this.o = command;
    }
}
