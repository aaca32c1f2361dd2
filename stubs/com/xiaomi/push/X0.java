package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in the privacy permission hub: told each packet a connection sends. */
public interface X0 {
    void a(P0 packet);
}
