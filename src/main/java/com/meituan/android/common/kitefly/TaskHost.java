package com.meituan.android.common.kitefly;

import com.meituan.android.common.babel.BabelReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The kitefly engine Babel hands its logs to, made once per process: each log goes to the log-event
 * reporter, and every handed-over batch is then counted by the report counter.
 */
public final class TaskHost {

    /** Set when Babel must be initialised with a config before it reports. */
    public static volatile boolean configRequired;
    public static volatile boolean initialized;
    public static volatile TaskHost instance;
    /** Set while reports go to a mock endpoint. */
    public static volatile boolean mockEnabled;

    public final ListConsumer counter;

    public TaskHost(ListConsumer counter) {
        this.counter = counter;
    }

    public void logEvent(Log log) {
        send(java.util.Collections.singletonList(log));
    }

    public void logMessage(Log log) {
        send(java.util.Collections.singletonList(log));
    }

    public static void reportBatch(ArrayList<Log> logs) {
        TaskHost host = instance;
        if (host != null && logs != null) {
            host.send(logs);
        }
    }

    private void send(List<Log> logs) {
        for (Log log : logs) {
            BabelReporter.report(log);
        }
        counter.accept(new LinkedList<>(logs), true);
    }
}
