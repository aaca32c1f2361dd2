// Stand-in for the NVLinker library (dianping.com.nvlinker, not served), which links the network
// SDK to the host app: only what callers use, the switch that turns the link on or off.
package dianping.com.nvlinker;

public final class NVLinker {
    public static volatile boolean enabled = true;

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
