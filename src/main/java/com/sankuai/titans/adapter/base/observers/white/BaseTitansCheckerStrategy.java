/*
 * Supplies the timing, scale and threshold values that a white-screen checker asks for, all read
 * from one WhiteScreenConfig. It also provides a main-thread poster and the logger. Subclasses
 * share the weak activity reference and the start time. They also share the cancel callback, which
 * must be set through setCancelCallback before a subclass reports a cancel.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.sankuai.titans.adapter.base.white.CheckerStrategy;
import com.sankuai.titans.adapter.base.white.ILogger;

import java.lang.ref.WeakReference;

public class BaseTitansCheckerStrategy extends CheckerStrategy {
    protected final WeakReference<Activity> activityHolder;
    protected final WhiteScreenConfig config;
    protected WhiteScreenCheckerDelegate.CancelCallback cancelCallback;
    protected final ILogger logger;
    protected final long startTimestamp;

    public BaseTitansCheckerStrategy(WhiteScreenConfig whiteScreenConfig, ILogger iLogger, long startTimestamp, WeakReference<Activity> weakReference) {
        this.config = whiteScreenConfig;
        this.startTimestamp = startTimestamp;
        this.logger = iLogger;
        this.activityHolder = weakReference;
    }

    @Override
    public long delayMillis() {
        // Seconds in the config become milliseconds, minus the time already spent since
        // startTimestamp. For example, a wait of 5.0 s that started 1200 ms ago gives 5000 - 1200
        // = 3800. The result goes negative once the wait has passed.
        return ((long) (this.config.detectionWaitTime * 1000.0d)) - (System.currentTimeMillis() - this.startTimestamp);
    }

    @Override
    public void executeOnUIThread(Runnable runnable) {
        // Always queues the runnable on the main looper, even when it is called from the main
        // thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public ILogger getLoggerInstance() {
        return this.logger;
    }

    @Override
    public Pair<Float, Float> getScreenshotScale() {
        // The same factor scales both axes, so the screenshot keeps its aspect ratio.
        return new Pair<>((float) this.config.screenShotScale, (float) this.config.screenShotScale);
    }

    @Override
    public long idleTimeoutMillis() {
        // For example, the default 0.1 s becomes 100 ms; the fraction of a millisecond is
        // truncated.
        return (long) (this.config.idleWaitingTime * 1000.0d);
    }

    public void setCancelCallback(WhiteScreenCheckerDelegate.CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public double whiteScreenRatio() {
        return this.config.whiteRatio;
    }
}
