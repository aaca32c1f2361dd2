package com.meituan.android.common.kitefly;

import com.meituan.android.common.babel.BabelReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The kitefly engine Babel hands its logs to, made once per process: logged events go to the
 * log-event reporter at once, logged messages to the non-real-time consumer, which stores them and
 * uploads them in batches; every handed-over batch is then counted by the report counter.
 */
public final class TaskHost {

    /** Set when Babel must be initialised with a config before it reports. */
    public static volatile boolean configRequired;
    public static volatile boolean initialized;
    public static volatile TaskHost instance;
    /** Set while reports go to a mock endpoint. */
    public static volatile boolean mockEnabled;

    public final ListConsumer counter;
    /** The non-real-time consumer that logMessage's logs go to. */
    public final LogBatchManager nrtConsumer;

    public TaskHost(ReportCounter counter) {
        this.counter = counter;
        this.nrtConsumer = new LogBatchManager(counter.context);
    }

    public void logEvent(Log log) {
        send(java.util.Collections.singletonList(log));
    }

    public void logMessage(Log log) {
        LinkedList<Log> logs = new LinkedList<>(java.util.Collections.singletonList(log));
        nrtConsumer.report(logs);
        counter.accept(logs, true);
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
