/*
 * Singleton that fans activity-resume events out to the two built-in responders and hooks the
 * window callback of the shared LaggyResponseState into each resumed activity. It registers for
 * lifecycle and background events, and creates state, only when at least one responder is enabled
 * at construction time. On going to background it flushes the current page model and clears the
 * monitor's buffered events.
 */
package com.meituan.metrics.laggy.respond;

import android.app.Activity;

import com.meituan.android.common.metricx.helpers.AppBusHolder;
import com.meituan.android.common.metricx.helpers.SyncBackgroundListener;
import com.meituan.metrics.lifecycle.ActivityLifecycleListener;
import com.meituan.metrics.lifecycle.LifecycleManager;
import com.meituan.metrics.window.callback.WindowCallbackManager;

import java.util.ArrayList;

/**
 * ClassName:LaggyResponseDispatcher
 *
 */
public final class LaggyResponseDispatcher implements ActivityLifecycleListener, SyncBackgroundListener {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built dispatcher.
     */
    public static volatile LaggyResponseDispatcher sInstance;

    // responders
    public final ArrayList<LaggyResponder> responders = new ArrayList<>();
    public final LaggyResponseState state;

    // instance
    public static LaggyResponseDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (LaggyResponseDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new LaggyResponseDispatcher();
                }
            }
        }
        return sInstance;
    }

    /**
     * The order matters: the responders must be added before the enablement check, because the OR
     * over isEnabled decides whether state and the listeners are set up at all.
     */
    public LaggyResponseDispatcher() {
        // init responder
        responders.add(RespondLaggyManager.getInstance());
        responders.add(ResponseTimeMonitor.instance);
        // dependencies
        boolean isEnabled = false;
        for (LaggyResponder responder : responders) {
            isEnabled |= responder.isEnabled();
        }
        if(isEnabled) {
            state = new LaggyResponseState();
            // register listener
            LifecycleManager.getInstance().observers.add(this);
            AppBusHolder.bus.addBackgroundListener(this, false);
        }else {
            // With a null state, no window callback is ever attached, even if a responder becomes
            // enabled later.
            state = null;
        }
    }

    // activity
    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == null) {
            return;
        }
        final ArrayList<LaggyResponder> _listeners = this.responders;
        // Enablement is checked again on every resume, so disabled responders receive no events,
        // and a resume does nothing when none of them is enabled.
        boolean isEnabled = false;
        for (LaggyResponder responder : _listeners) {
            isEnabled |= responder.isEnabled();
        }
        if (!isEnabled) {
            return;
        }
        // The activity's hashCode is the page id; RespondLaggyManager uses it as the key of its
        // activeModels map.
        final int pageId = activity.hashCode();
        for (LaggyResponder responder : _listeners) {
            if (responder.isEnabled()) {
                responder.onPageResumed(activity, pageId);
            }
        }
        // 监听事件分发
        if (state != null) {
            // Adds the same state.windowCallback instance to each resumed activity.
            WindowCallbackManager.getInstance().addCallback(activity, state.windowCallback);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onBackground() {
        // flush stay activity
        RespondLaggyManager.getInstance().flushCurrentActivity(); // flush
        // Empties the touch, frame and page event collections, so no buffered events carry over
        // from before the app went to background.
        ResponseTimeMonitor monitor = ResponseTimeMonitor.instance;
        monitor.touchEvents.clear();
        monitor.frameEvents.clear();
        monitor.pageEvents.clear();

    }

}
