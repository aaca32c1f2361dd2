package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in the login and net helpers' packet listeners. */
public interface b1 {
    /** Told each packet the push connection receives. */
    void a(P0 packet);
}
