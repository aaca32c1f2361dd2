/*
 * Holds two process-wide statics created once when the class loads: a named single-thread
 * scheduler, and the per-key poll-state map that HornTaskRunnable walks on each poll.
 */
package com.meituan.android.common.horn;

import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

public abstract class HornRegistry {
    /** 全局定时调度线程池 */
    public static final ScheduledExecutorService scheduledExecutor;
    /** 各 key 的轮询状态 */
    public static final ConcurrentHashMap<String, HornPollState> pollStates;

    static {
        scheduledExecutor = Jarvis.newSingleThreadScheduledExecutor("Horn-HornScheduleService");
        pollStates = new ConcurrentHashMap<>();
    }
}
