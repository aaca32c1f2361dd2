package com.meituan.android.common.locate.locator.trigger;

import com.meituan.android.common.locate.locator.SignalLocator;
import com.meituan.android.common.locate.util.LocateThreadPool;

/**
 * Triggers a network locate when the GPS side changes: its GpsInfoListener calls notifyChange
 * when the fix moved or the satellites got weak, and while a locator is attached the listener is
 * told (TaskRunnable2 kind 0, on the locate pool).
 */
public final class GpsChangeTrigger implements Trigger {

    /** Told of a GPS change. */
    public interface Listener {
        void onChange();
    }

    public SignalLocator locator;
    public Listener listener;
    public volatile long lastNotifyTime;
    public final GpsInfoListener gpsListener = new GpsInfoListener(this);

    public GpsChangeTrigger(SignalLocator locator, Listener listener) {
        this.locator = locator;
        this.listener = listener;
        // The GPS listener keeps its own reference to the locator, so onStop clears only this
        // class's locator and not gearsLocator.
        gpsListener.gearsLocator = locator;
    }

    public void notifyChange() {
        // This runs on the locate pool, not on the caller's thread, and TaskRunnable2 kind 0 tells
        // the listener.
        LocateThreadPool.getInstance().execute(new TaskRunnable2(0, this));
    }

    @Override
    public void start() {
        // Clearing the last fix means the next fix is not compared with one from before this
        // start.
        gpsListener.lastLocation = null;
    }

    @Override
    public void onStop() {
        // With the locator null, a change is no longer passed to the listener.
        locator = null;
    }
}
