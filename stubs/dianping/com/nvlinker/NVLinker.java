// Stand-in for the NVLinker library (dianping.com.nvlinker, not served), which links the network
// SDK to the host app: only what callers use, the switch that turns the link on or off, and what
// the host app gives it (its app id and union id).
package dianping.com.nvlinker;

public final class NVLinker {
    public static volatile boolean enabled = true;
    public static volatile boolean initialized;
    public static volatile int appId;
    public static volatile UnionIdProvider unionIdProvider;

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
