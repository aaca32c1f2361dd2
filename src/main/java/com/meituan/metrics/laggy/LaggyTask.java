package com.meituan.metrics.laggy;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.meituan.metrics.laggy.anr.AnrMonitor;
import com.meituan.metrics.util.TraceRecorder;
import com.meituan.metrics.util.thread.MetricsThreads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the main thread for lags: it follows each main-looper message through the looper's
 * message log, and while a message runs it samples the main thread's stack on the metrics thread
 * every sampleInterval (TaskRunnable2 kind 25), which reports the lag to the LaggyMonitor once the
 * message has run lagThreshold ms. With ANR detection on, the first sample also schedules the ANR
 * check of the message.
 */
public final class LaggyTask implements Printer {
    /** Stack samples a lag of lagThreshold ms is cut into. */
    static final int SAMPLES_PER_LAG = 4;
    /** The sampling period when only ANR detection is on. */
    static final long ANR_SAMPLE_INTERVAL = 1000L;

    public final String id = "main";
    /** The key of this task's report budget and entry in the LaggyMonitor. */
    public final String pageKey = id;
    public final long lagThreshold;
    public final long sampleInterval;
    /** Reports lags to the monitor; null when only ANR detection is on. */
    public final LaggyMonitor reporter;
    public final boolean extraCheckEnabled;
    public final TraceRecorder traceRecorder = new TraceRecorder();
    public final List<String> stackTraces = new CopyOnWriteArrayList<>();
    public volatile Handler handler;
    public volatile AnrMonitor anrMonitor;

    public volatile boolean running;
    public volatile boolean reported;
    public volatile boolean reportLimited;
    public volatile boolean extraCheckPending;
    public volatile long startTime;
    public volatile int sampleCount;

    private final TaskRunnable2 sampleTask = new TaskRunnable2(25, this);

    public LaggyTask(int lagThreshold, boolean lagEnabled, boolean anrEnabled) {
        this.lagThreshold = lagThreshold;
        // For example, a threshold of 3000 ms samples every 750 ms, and 40 ms gives 10, which is
        // raised to the 16 ms floor. A threshold of 0 or less means only ANR detection is on, so
        // sampling runs every 1000 ms.
        this.sampleInterval = lagThreshold > 0 ? Math.max(lagThreshold / SAMPLES_PER_LAG, 16) : ANR_SAMPLE_INTERVAL;
        this.reporter = lagEnabled ? LaggyMonitor.getInstance() : null;
        this.extraCheckEnabled = anrEnabled;
    }

    public synchronized void start() {
        // A second start does nothing. handler is the guard against it.
        if (handler != null) {
            return;
        }
        // The handler is set before the printer is installed, so println never sees a null
        // handler.
        handler = new Handler(MetricsThreads.getInstance().getLooper());
        // A looper holds a single printer, so this replaces any printer already set on the main
        // looper.
        Looper.getMainLooper().setMessageLogging(this);
    }

    /** The main looper's log: ">>>>> Dispatching to ..." before a message, "<<<<< Finished to ..." after it. */
    @Override
    public void println(String line) {
        // A null line, or one matching neither prefix, is ignored.
        if (line == null) {
            return;
        }
        if (line.startsWith(">>>>> Dispatching")) {
            traceRecorder.record(line);
            // The previous message's state is reset before this message's first sample is posted.
            stackTraces.clear();
            sampleCount = 0;
            extraCheckPending = extraCheckEnabled;
            startTime = SystemClock.elapsedRealtime();
            running = true;
            // A message that finishes sooner than sampleInterval is never sampled.
            handler.postDelayed(sampleTask, sampleInterval);
        } else if (line.startsWith("<<<<< Finished")) {
            running = false;
            extraCheckPending = false;
            // Drops the pending sample so it cannot run against the next message.
            handler.removeCallbacks(sampleTask);
        }
    }

    /** Adds the main thread's current stack to the task's samples, one frame a line. */
    public static void collectStackTrace(LaggyTask task) {
        StringBuilder stack = new StringBuilder();
        // Called off the main thread, so this is a snapshot of a stack that may already have moved
        // on.
        for (StackTraceElement frame : Looper.getMainLooper().getThread().getStackTrace()) {
            stack.append(frame).append('\n');
        }
        task.stackTraces.add(stack.toString());
    }
}
