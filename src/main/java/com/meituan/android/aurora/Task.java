/*
 * Base unit of start-up work that can wait on other tasks, carry a priority and a queue id, and
 * record its own timing. A task moves through state 0 (new), 1 (scheduled), 2 (running) and 3
 * (finished). schedule passes it to TaskScheduler.enqueue, and run executes it, removes its name
 * from TaskScheduler.nameQueues, then releases dependents whose prerequisites are all done.
 * compareTo and TaskComparator put higher priority first, then earlier enqueue time. In the main
 * process, each non-sync run with a positive execution time is offered to
 * AuroraLogger.taskRecords.
 */
package com.meituan.android.aurora;

import android.os.SystemClock;
import android.text.TextUtils;

import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

abstract public class Task implements Runnable, Comparable {
    /**
     * task name
     */
    public final String taskName;

    public String threadName;

    public long executionTime;

    public String traceInfo;

    public long waitTime;

    public long cpuTime;

    /**
     * the queue id，设置好后task会置入此id的队列
     */
    public int queueId;

    public int priority;

    /** The start-up stage the task is registered for, and what triggers that stage. */
    public int stage;
    public String trigger;

    /**
     * enqueue time of the task
     */
    public long enqueueTime;

    /**
     * Tasks that must finish before this one is scheduled; notifyDependentTask empties it as those
     * prerequisites complete.
     */
    public final HashSet<Task> prerequisites;
    public final ArrayList<Task> dependents;

    public int state = 0;

    public Task(final String name) {
        taskName = name;
        priority = 0;
        if (TextUtils.isEmpty(name) && !(this instanceof NullIdTask)) {
            // Every task but a NullIdTask needs a non-empty name, because names are tracked in
            // TaskScheduler.nameQueues.
            throw new IllegalArgumentException("task's mId can't be empty");
        }
        dependents = new ArrayList<>();
        prerequisites = new HashSet<>();
    }

    /**
     * Links both ways: the dependent joins this task's dependents, and this task joins the
     * dependent's prerequisites. Passing this task itself is ignored.
     */
    public void addDependency(final Task dependent) {
        // set dependency
        if (dependent != this) {
            final Task child = dependent instanceof NullIdTask ? null : dependent;
            dependents.add(child);
            if (child != this) {
                Task master = this instanceof NullIdTask ? null : this;
                child.prerequisites.add(master);
                if (!master.dependents.contains(child)) {
                    master.dependents.add(child);
                }
            }
        }
    }

    abstract public void execute();

    public final void notifyDependentTask() {
        if (!dependents.isEmpty()) {
            // 子任务按照优先级排序
            if (dependents.size() > 1) {
                // Sorted with TaskComparator, so higher-priority dependents are released first.
                Collections.sort(dependents, TaskScheduler.comparator);
            }
            for (final Task dependent : dependents) {
                if (dependent != null) {
                    final Set<Task> prerequisites = dependent.prerequisites;
                    // An already-empty set means the dependent was released before, so it is not
                    // scheduled again from here.
                    if (prerequisites.isEmpty()) continue;
                    prerequisites.remove(this);
                    if (prerequisites.isEmpty()) {
                        // 前置任务均已完成，调度该任务
                        dependent.schedule();
                    }
                }
            }
        }
    }

    @Override
    public final int compareTo(final Object another) {
        Task that = (Task) another;
        // Example: priority 5 against 3 returns -1, so 5 sorts first; equal priority with
        // enqueueTime 100 against 200 also returns -1.
        if (this.priority >= that.priority) {
            if (this.priority <= that.priority) {
                if (this.enqueueTime >= that.enqueueTime) {
                    if (this.enqueueTime > that.enqueueTime) return 1;
                    return 0;
                }
                return -1;
            }
            return -1;
        }
        return 1;
    }

    public void clearDependencies() {
        this.prerequisites.clear();
        dependents.clear();
    }

    /**
     * 把任务放入执行队列，并置上schedule状态
     */
    public synchronized void schedule() {
        // Only a new task proceeds, so several prerequisites finishing in turn enqueue the
        // dependent once.
        if (state != 0) return;
        state = 1;
        // Wall-clock stamp used only as the tie-breaker in compareTo.
        enqueueTime = System.currentTimeMillis();
        TaskScheduler.enqueue(this);
    }

    /**
     * 任务执行结束后，从conQueueName(queue name list)里删掉名字
     */
    public final void removeFromQueue() {
        state = 3;
        // Uses the same -2 to -1 folding as TaskScheduler.enqueue, so the name is removed from the
        // queue the task was filed in; this removal is what lets drainQueue stop.
        final int id = queueId != -2 ? queueId : -1; // 放到普通队列
        ConcurrentLinkedQueue<String> conQueueName = TaskScheduler.nameQueues.get(id);
        if (conQueueName != null && !conQueueName.isEmpty()) {
            if (!TextUtils.isEmpty(taskName)) {
                conQueueName.remove(taskName);
            }
        }
    }

    @Override
    final public void run() {
        final String taskName2 = this.taskName;
        final long time = SystemClock.currentThreadTimeMillis();

        threadName = Thread.currentThread().getName();

        try {
            state = 2;
            waitTime = SystemClock.elapsedRealtime() - AuroraApplication.startElapsedTime;
            final long start = SystemClock.elapsedRealtime();
            execute();
            executionTime = SystemClock.elapsedRealtime() - start;
        } catch (Throwable error) {
            AuroraLogger.logError(taskName2, error);
        } finally {
            // Runs even on failure, so dependents are still released; dependencies are cleared
            // last because notifyDependentTask iterates them.
            removeFromQueue();
            notifyDependentTask();
            clearDependencies();
        }

        // Thread CPU time includes the cleanup above, including any SyncTask dependents that
        // schedule runs inline.
        cpuTime = SystemClock.currentThreadTimeMillis() - time;

        // 主进程中非同步任务的耗时记录
        if (!(this instanceof SyncTask)) {
            // A run measured at 0 ms adds no record.
            if (ProcessUtils.isMainProcess(null) && executionTime > 0L) {
                // pid and processUuid are set once and then shared by every later record in this
                // process.
                if (AuroraLogger.pid == 0) {
                    AuroraLogger.pid = android.os.Process.myPid();
                }
                if (TextUtils.isEmpty(AuroraLogger.processUuid)) {
                    AuroraLogger.processUuid = UUID.randomUUID().toString();
                }
                TaskRecord record = new TaskRecord();
                record.processName = ProcessUtils.getCurrentProcessName();
                record.pid = AuroraLogger.pid;
                record.processUuid = AuroraLogger.processUuid;
                record.type = -1;
                record.taskName = taskName2;
                record.executionTime = executionTime;
                record.traceInfo = traceInfo;
                record.waitTime = waitTime;
                record.cpuTime = cpuTime;
                record.threadName = threadName;
                record.mainProcess = true;
                AuroraLogger.taskRecords.offer(record);
            }
        }
    }

    /**
     * 方便调试时输出log
     */
    @Override
    public final String toString() {
        return "taskName =" + taskName;
    }
}
