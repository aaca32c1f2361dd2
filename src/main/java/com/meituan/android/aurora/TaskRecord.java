package com.meituan.android.aurora;

/**
 * One start-up task's run: where it ran and how long it waited, took and used the CPU (ms).
 */
public final class TaskRecord {
    public String processName;
    public int pid;
    public String processUuid;
    public int type;
    public String taskName;
    public long executionTime;
    public String traceInfo;
    /**
     * Time from process start to this run, not time spent queued; see Task.run.
     */
    public long waitTime;
    public long cpuTime;
    public String threadName;
    public boolean mainProcess;
}
