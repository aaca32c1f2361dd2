/*
 * Holds the state of one check run and is shared by all states: a weak activity reference, the
 * strategy, a StateMachine built with this context, and a tag map. The execute* methods forward to
 * the machine; the tags gathered here are what FinishState hands to the logger's report.
 */
package com.sankuai.titans.adapter.base.white;

import android.app.Activity;

import com.sankuai.titans.adapter.base.white.state.StateMachine;
import com.sankuai.titans.protocol.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CheckerContext {
    private final WeakReference<Activity> activityHolder;
    private final CheckerStrategy strategy;
    private final StateMachine stateMachine;
    /**
     * A concurrent map rejects null keys and values, which is why addTag filters them out.
     */
    private final Map<String, Object> tags = new ConcurrentHashMap<>();
    private ILogger logger;

    public CheckerContext(WeakReference<Activity> activityHolder, CheckerStrategy strategy) {
        this.activityHolder = activityHolder;
        this.strategy = strategy;
        this.stateMachine = new StateMachine(this);
    }

    /**
     * Fetched from the strategy on first use and cached, so the strategy's getLoggerInstance is
     * not called again once a logger is held.
     */
    public ILogger Logger() {
        if (logger == null) {
            logger = strategy.getLoggerInstance();
        }
        return logger;
    }

    public void addTag(String key, Object value) {
        // A null key or value is silently ignored; a repeated key overwrites the earlier value,
        // and each accepted tag is logged.
        if (key != null && value != null) {
            tags.put(key, value);
            Logger().info(WhiteScreenChecker.TAG, "set tag " + key + "=" + value);
        }
    }

    public int currentState() {
        return stateMachine.getCurrentState();
    }

    public void executeCancel() {
        stateMachine.onCancel();
    }

    public void executePause() {
        stateMachine.onPause();
    }

    public void executeProceed() {
        stateMachine.onProceed();
    }

    public void executeStart() {
        stateMachine.onStart();
    }

    public Activity getActivityIfAvailable() {
        Activity activity = activityHolder.get();
        // Returns null both when the activity has been collected and when AppUtils reports it no
        // longer alive.
        return AppUtils.isActivityAlive(activity) ? activity : null;
    }

    public CheckerStrategy getStrategy() {
        return strategy;
    }

    public Map<String, Object> getTags() {
        return tags;
    }

    public void setCanceled(Boolean isCanceled, String cancelReason) {
        stateMachine.setCanceled(isCanceled, cancelReason);
    }
}
