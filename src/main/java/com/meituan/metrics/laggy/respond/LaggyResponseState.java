/*
 * Holds the mutable tracking fields and the prebuilt callbacks that all point back at one shared
 * instance. postFrameTask (type 0) posts frameTask (type 1) for the next frame, and frameTask then
 * runs frameRunnable. The dispatcher creates the single instance and hooks windowCallback into
 * each resumed activity.
 */
package com.meituan.metrics.laggy.respond;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.meituan.android.common.locate.provider.DispatchCallback;
import com.meituan.metrics.window.callback.WindowCallbackManager;
import com.meituan.passport.unlock.UnlockManager;

import java.lang.reflect.Method;

/**
 * 响应监测状态
 */
public final class LaggyResponseState {

    // pool
    public static final UnlockManager pool = new UnlockManager(8);

    // state
    public long lastStartTime = -1;
    /**
     * -1 marks no activity recorded yet.
     */
    public int activityId = -1;

    // dependencies
    public Method reflectMethod;
    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Frame tracking
    public int pageId = -1;
    public boolean frameTracking = false;
    public final TaskRunnable2 frameRunnable = new TaskRunnable2(26, this);
    public final WindowCallbackManager windowCallback = new WindowCallbackManager(1, this);
    /**
     * Posting this one instead of frameTask delays frameRunnable by one extra frame.
     */
    public final ChoreographerFrameCallback postFrameTask = new ChoreographerFrameCallback(0, this);
    public final ChoreographerFrameCallback frameTask = new ChoreographerFrameCallback(1, this);
    public final DispatchCallback dispatchCallback = new DispatchCallback(21, this);
}
