package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in the login and net helpers' packet listeners. */
public class P0 {
    /** The packet's header. */
    public l0 a_3;

    public P0(l0 header) {
        this.a_3 = header;
    }

    /** Packet fields the loopback replies copy: b the encryption type, d the channel token. */
    public int b;
    public String d;
    private byte[] payload;
    private String packetId;
    private String from;

    public P0() {
        this(new l0(0, ""));
    }

    /** Sets the payload (kept as given: this stand-in does not encrypt with the key). */
    public void h(byte[] payload, String key) {
        this.payload = payload;
    }

    /** The payload read with the key (kept as given). */
    public byte[] i(String key) {
        return payload;
    }

    public void d(int channel) {
        a_3.g_3 = channel;
    }

    public void g(String command, String subCommand) {
        a_3.o = command;
    }

    public void f(String id) {
        packetId = id;
    }

    public String l() {
        return packetId;
    }

    public void k(String from) {
        this.from = from;
    }

    public String m() {
        return from;
    }
}
