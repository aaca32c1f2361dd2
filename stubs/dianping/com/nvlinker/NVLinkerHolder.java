// Stand-in for the NVLinker library's holder of the linker the host installs (not served by any
// registry); empty until one is set.
package dianping.com.nvlinker;

import java.util.concurrent.atomic.AtomicReference;

public final class NVLinkerHolder {
    public static final AtomicReference<Object> linkerRef = new AtomicReference<>();
}
