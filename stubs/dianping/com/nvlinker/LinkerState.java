package dianping.com.nvlinker;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the NVLinker library's shared state (dianping.com.nvlinker, not served): the count
 * of optional-service probes the Logan writer makes.
 */
public final class LinkerState {
    public static final AtomicInteger probeCount = new AtomicInteger();

    private LinkerState() {
    }
}
