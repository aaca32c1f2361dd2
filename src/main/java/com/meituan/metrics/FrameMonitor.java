/*
 * Keeps a Choreographer frame loop running while the app is in the foreground, and passes each
 * frame time to the registered FrameListener entries. doFrame stores the time, notifies listeners,
 * then re-posts itself only while both active and registered hold. onBackground clears active, so
 * the loop ends after the next frame, and onForeground restarts it.
 */
package com.meituan.metrics;

import android.view.Choreographer;

import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.meituan.android.common.metricx.helpers.MetricxConfigs;
import com.meituan.android.common.metricx.helpers.SyncBackgroundListener;
import com.meituan.android.common.metricx.helpers.SyncForegroundListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FrameMonitor implements Choreographer.FrameCallback, SyncBackgroundListener, SyncForegroundListener {

    public static volatile long lastFrameTimeNanos;
    public Choreographer choreographer;
    public boolean registered;
    public boolean active;
    public CopyOnWriteArrayList listeners;
    public static volatile FrameMonitor instance = null;

    public FrameMonitor() {
    }

    public static FrameMonitor getInstance() {
        if (instance == null) {
            synchronized (FrameMonitor.class) {
                if (instance == null) {
                    FrameMonitor monitor = new FrameMonitor();
                    monitor.listeners = new CopyOnWriteArrayList();
                    monitor.registered = false;
                    MetricxConfigs.laggyConfig.post(new TaskRunnable2(22, monitor));
                    instance = monitor;
                }
            }
        }
        return instance;
    }



    @Override
    public final void onForeground() {
        this.active = true;
        if (this.registered) {
            // Removing first keeps at most one callback pending, so repeated foreground events do
            // not start parallel loops.
            this.choreographer.removeFrameCallback(this);
            this.choreographer.postFrameCallback(this);
        }
    }



    @Override
    public final void doFrame(long frameTimeNanos) {
        lastFrameTimeNanos = frameTimeNanos;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // dispatch take effect from the next frame; every entry must be a FrameListener or the
        // cast throws.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((FrameListener) it.next()).doFrame(frameTimeNanos);
        }
        if (this.active && this.registered) {
            this.choreographer.postFrameCallback(this);
        }
    }

    @Override
    public final void onBackground() {

        this.active = false;
    }
}
