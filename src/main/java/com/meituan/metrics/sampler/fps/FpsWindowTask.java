/*
 * Callable that performs one window-related FpsSampler step for an activity, chosen by action.
 * Action 2 adds the sampler's window callback, 3 also registers the global scroll listener on the
 * decor view, and 4 removes the scroll listener and unregisters the frame-metrics listener. 0, 1
 * and any other value only remove the scroll listener. Always returns null.
 */
package com.meituan.metrics.sampler.fps;

import android.app.Activity;
import android.view.Window;

import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.window.callback.WindowCallbackManager;

import java.util.concurrent.Callable;

public final class FpsWindowTask implements Callable {
    public final int action;
    public final FpsSampler sampler;
    public final Activity activity;

    public FpsWindowTask(FpsSampler sampler, Activity activity, int action) {
        this.action = action;
        this.sampler = sampler;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        switch (action) {
            case 0:
                FpsSampler.removeScrollListener(sampler, activity);
                break;
            case 1:
                FpsSampler.removeScrollListener(sampler, activity);
                break;
            case 2:
                WindowCallbackManager.getInstance().addCallback(activity, sampler.windowCallback);
                break;
            case 3:
                WindowCallbackManager.getInstance().addCallback(activity, sampler.windowCallback);
                // A null activity or a missing window skips scroll registration; the callback has
                // still been added.
                Window window = activity == null ? null : activity.getWindow();
                if (window != null) {
                    try {
                        window.getDecorView().getViewTreeObserver().addOnScrollChangedListener(sampler.scrollListener);
                        // Set only after a successful registration; a failure is logged and leaves
                        // the flag unchanged.
                        sampler.scrollListenerAttached = true;
                    } catch (Exception e) {
                        MetricxLogs.getInstance().i("metrics FpsSampler", "register global scroll listener failed", e);
                    }
                }
                break;
            case 4:
                FpsSampler.removeScrollListener(sampler, activity);
                FrameMetricsListener listener = sampler.frameMetricsListener;
                if (listener != null) {
                    try {
                        // Unregisters from the window the listener holds, which need not be this
                        // activity's window.
                        listener.window.removeOnFrameMetricsAvailableListener(listener);
                    } catch (IllegalArgumentException e) {
                        // the listener was not registered on this window
                    }
                    // Cleared even when removal threw, so a later action 4 does not try again.
                    sampler.frameMetricsListener = null;
                }
                break;
            default:
                FpsSampler.removeScrollListener(sampler, activity);
                break;
        }
        return null;
    }
}
