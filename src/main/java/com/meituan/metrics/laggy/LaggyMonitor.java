package com.meituan.metrics.laggy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The lag monitor of the process: the lag threshold and per-task callstack report budget from the
 * remote config, the running lag tasks by id, and the tags each lag report carries. A task's
 * budget (callstackLimits) falls by one with each report; at zero the task is marked limited.
 */
public final class LaggyMonitor {
    private static final LaggyMonitor INSTANCE = new LaggyMonitor();

    /**
     * Both limits stay 0 until they are set from the remote config.
     */
    public volatile int lagThreshold;
    public volatile int maxReportCallstackTimes;
    public volatile LaggyTask currentMonitor;
    /**
     * Both maps are keyed by a task's pageKey.
     */
    public final Map<String, LaggyTask> monitors = new ConcurrentHashMap<>();
    public final Map<String, Integer> callstackLimits = new ConcurrentHashMap<>();
    /** Extra tags added to every lag report. */
    public final Map<String, Object> reportConfig = new HashMap<>();

    private LaggyMonitor() {
    }

    public static LaggyMonitor getInstance() {
        return INSTANCE;
    }
}
