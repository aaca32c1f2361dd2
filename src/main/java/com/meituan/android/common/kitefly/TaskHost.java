package com.meituan.android.common.kitefly;

import com.meituan.android.common.babel.BabelReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The kitefly engine Babel hands its logs to, made once per process: logged events go to the
 * real-time consumer (VIP ones, status 100, to the VIP consumer), which hand them in batches to
 * the log-event reporter; logged messages go to the non-real-time consumer, which stores them and
 * uploads them in batches; every handed-over batch is then counted by the report counter. When
 * the app goes to the background the consumers stop (ConsumerStopTask), back in the foreground the
 * VIP one starts again.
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
    public final ReportConsumer rtConsumer;
    public final ConsumerVip vipConsumer;

    public TaskHost(ReportCounter counter) {
        this.counter = counter;
        this.nrtConsumer = new LogBatchManager(counter.context);
        this.rtConsumer = new ReportConsumer(this, counter.context);
        this.vipConsumer = new ConsumerVip(this, counter.context);
        com.meituan.android.common.metricx.helpers.AppBusHolder.bus.addBackgroundListener(
                () -> vipConsumer.post(new ConsumerStopTask(this, 1)), false);
        com.meituan.android.common.metricx.helpers.AppBusHolder.bus.addForegroundListener(
                () -> vipConsumer.post(new ConsumerStopTask(this, 0)), false);
    }

    public void logEvent(Log log) {
        // This wraps the single log in the mutable LinkedList that report takes.
        LinkedList<Log> logs = new LinkedList<>(java.util.Collections.singletonList(log));
        (log.status == 100 ? vipConsumer : rtConsumer).report(logs);
    }

    /** Stops the real-time consumer once its logs are sent, and sends what the VIP one holds. */
    public void stopConsumer() {
        rtConsumer.stop();
        // The flush runs on the VIP consumer's own thread, after what is already posted there.
        vipConsumer.post(vipConsumer.stopTask);
    }

    public void logMessage(Log log) {
        LinkedList<Log> logs = new LinkedList<>(java.util.Collections.singletonList(log));
        nrtConsumer.report(logs);
        // A message counts as handed over once it is given to the store, before any upload.
        counter.accept(logs, true);
    }

    public static void reportBatch(ArrayList<Log> logs) {
        TaskHost host = instance;
        // Before the engine exists, or for a null list, the batch is dropped.
        if (host != null && logs != null) {
            host.send(logs);
        }
    }

    void send(List<Log> logs) {
        for (Log log : logs) {
            BabelReporter.report(log);
        }
        // The logs are reported one by one, then counted once as a batch. The copy keeps later
        // changes to the caller's list out of the count.
        counter.accept(new LinkedList<>(logs), true);
    }
}
