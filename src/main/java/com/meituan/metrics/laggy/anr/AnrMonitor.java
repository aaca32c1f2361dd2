package com.meituan.metrics.laggy.anr;

import android.content.Context;

import com.meituan.metrics.util.thread.MetricsThreads;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ANR monitor the lag task carries when ANR detection is on: start installs the native signal
 * ANR handler once, on the metrics thread; each ANR found is told to every registered callback.
 */
public final class AnrMonitor implements AnrCallback {
    public static final AnrMonitor INSTANCE = new AnrMonitor();

    /** Set from the horn config: whether an ANR with an empty error state is still reported. */
    public static volatile boolean reportEmptyErrorStateEnabled;

    public final CopyOnWriteArrayList<AnrCallback> callbacks = new CopyOnWriteArrayList<>();
    public volatile Context context;
    private boolean started;

    private AnrMonitor() {
    }

    /**
     * Synchronized with the started flag, so only the first call keeps its context and schedules
     * the native setup; later calls return without changing anything.
     */
    public synchronized void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        this.context = context;
        MetricsThreads.getInstance().execute(new AnrSetupTask(0));
    }

    @Override
    public void onAnrEvent(long time, String reason, List stackTraces, int type, JSONObject extras) {
        // Callbacks may be added or removed while an event is delivered; each event goes to the
        // list as it stood when delivery began.
        for (AnrCallback callback : callbacks) {
            callback.onAnrEvent(time, reason, stackTraces, type, extras);
        }
    }
}
