/*
 * Holds a lazily created shared instance and a switch for the mock interceptor and the debug
 * tunnel address.
 */
package com.dianping.nvnetwork;

public final class SingletonHolder implements Marker {

    public static volatile SingletonHolder instance;

    public static SingletonHolder getInstance() {
        // Double-checked locking: volatile on instance lets other threads see the fully built
        // object.
        if (instance == null) {
            synchronized (SingletonHolder.class) {
                if (instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }
        return instance;
    }

    public static void applyDebugTunnel(boolean start, boolean withAddress) {
        MockInterceptor mockInterceptor = MockInterceptor.getInstance();
        // Returns when the mock state already matches, so the address changes only on a real
        // toggle.
        if (mockInterceptor.mockEnabled == start) {
            return;
        }
        mockInterceptor.mockEnabled = start;
        if (!withAddress) {
            return;
        }
        if (start) {
            NVGlobal.debugTunnelAddress("10.72.197.200", 8000);
        } else {
            // Stopping clears the tunnel address with null and port 0.
            NVGlobal.debugTunnelAddress(null, 0);
        }
    }
}
