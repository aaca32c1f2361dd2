package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in the login and net helpers' packet listeners. */
public class P0 {
    /** The packet's header. */
    public l0 a_3;

    public P0(l0 header) {
        this.a_3 = header;
    }
}
