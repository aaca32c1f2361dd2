package com.xiaomi.push;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from its one caller,
 * DnsTask's other kind: the shared instance b() is handed hosts through a(host, flag), which it
 * keeps.
 */
public final class J {
    private static final J shared = new J();
    public final Set<String> hosts = ConcurrentHashMap.newKeySet();

    public static J b() {
        return shared;
    }

    public void a(String host, boolean flag) {
        hosts.add(host);
    }
}
