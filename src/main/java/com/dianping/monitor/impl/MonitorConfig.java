package com.dianping.monitor.impl;

/** The monitor service: each command's result becomes one tab-separated line of its report manager's batch. */
public final class MonitorConfig {
    /** The network SDK's version, written in each batch's header; unknown while unset. */
    public static volatile String SharkVersion;
    public static volatile boolean DEBUG;

    public final ReportManager manager;

    public MonitorConfig(ReportManager manager) {
        this.manager = manager;
    }

    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
            int elapse, String ip, String extend, int sampleRate) {
        // A time of 0 means now. The line has 11 tab-separated fields, e.g. pv4(1000, "/a", 1, 2,
        // 200, 10, 20, 30, "", "", 1) gives 1000\t/a\t1\t2\t200\t10\t20\t30\t\t\t1.
        manager.records.add((time == 0 ? System.currentTimeMillis() : time) + "\t" + command + "\t" + network + "\t"
                + tunnel + "\t" + code + "\t" + requestBytes + "\t" + responseBytes + "\t" + elapse + "\t" + ip + "\t"
                + extend + "\t" + sampleRate);
    }
}
