package dianping.com.nvlinker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the NVLinker library's shared state (dianping.com.nvlinker, not served): the count
 * of optional-service probes the Logan writer makes, and whether the link check mode is on (the
 * metric sender then flushes on the check count and interval).
 */
public final class LinkerState {
    public static final AtomicInteger probeCount = new AtomicInteger();
    public static final AtomicBoolean checkMode = new AtomicBoolean();

    private LinkerState() {
    }
}
