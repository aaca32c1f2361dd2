/*
 * Holds the /proc paths and stat-style fields for one process or one thread of the current
 * process, with the constructor choosing which path layout to use.
 */
package com.meituan.metrics.util;

import java.io.File;
import java.util.ArrayList;

public final class ProcessInfo {
    public final int pid;
    public String name;
    public String state;
    public int threadCount;
    public long childUserTime;
    public long childSystemTime;
    public int nice;
    public int priority;
    public long userTime;
    public long systemTime;
    public final String statPath;
    public final String commPath;
    public final String taskPath;
    public final ArrayList tasks;
    public long virtualSize;
    public int residentPages;
    public long startTime;

    public ProcessInfo(int pid, boolean isTask) {
        this.pid = pid;
        // Thread entries live under /proc/self/task and take their name from comm; they have no
        // task directory and no task list.
        if (isTask) {
            File procPid = new File("/proc/self/task", Integer.toString(pid));
            this.taskPath = null;
            this.statPath = procPid + "/stat";
            this.commPath = (new File(procPid, "comm")).toString();
            this.tasks = null;
        } else {
            File procPid1 = new File("/proc", Integer.toString(pid));
            this.statPath = (new File(procPid1, "stat")).toString();
            this.commPath = (new File(procPid1, "cmdline")).toString();
            this.taskPath = (new File(procPid1, "task")).toString();
            this.tasks = new ArrayList<>();
        }
    }


}
