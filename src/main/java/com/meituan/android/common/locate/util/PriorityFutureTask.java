/*
 * Wraps a callable in a FutureTask that compares by a boolean priority, so a sorting queue places
 * true-priority tasks ahead of false ones.
 */
package com.meituan.android.common.locate.util;

import java.util.concurrent.FutureTask;

/**
 * 描述：FutureTask，支持优先级
 */
public final class PriorityFutureTask extends FutureTask implements Comparable {

    // boolean类型用来组织任务排序，越为真的越排在前面
    public final boolean priority;

    public PriorityFutureTask(com.airbnb.lottie.k callable, boolean priority) {
        super(callable);
        this.priority = priority;
    }

    @Override
    public final int compareTo(Object paramObject) {
        // Example: true against false gives -1 and false against true gives 1; equal priorities or
        // a null argument give 0, leaving their order open.
        PriorityFutureTask priorityFutureTask = (PriorityFutureTask) paramObject;
        // 如果传入任务和目前任务优先级不同，则 true模式优先级高；其余情况全部相同。
        if (priorityFutureTask != null && (priority != priorityFutureTask.priority)) {
            // true模式优先级高
            if (priority) {
                return -1;
            }
            return 1;
        }
        return 0;
    }
}
