/*
 * Builds the one shared x0 instance during class initialization, giving it a TaskListHolder whose
 * task-list map starts empty and whose started flag is false.
 */
package com.meituan.android.aurora;

import com.meituan.android.common.locate.reporter.TaskListHolder;
import com.xiaomi.push.x0;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AuroraStatistics {
    public static final x0 statistics;

    static {
        x0 statistics1 = new x0();
        // 触发 AuroraApplication 的静态初始化
        int processType = AuroraApplication.processType;
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedList<>();
        TaskListHolder holder = new TaskListHolder(2);
        // ListIdleHandler casts taskLists to ConcurrentHashMap, so it must stay that type.
        holder.taskLists = new ConcurrentHashMap<>();
        holder.started = false;
        statistics1.a = holder;
        statistics = statistics1;
    }
}
