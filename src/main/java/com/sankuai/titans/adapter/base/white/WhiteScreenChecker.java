package com.sankuai.titans.adapter.base.white;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 基于截图的白屏检测
 */
public class WhiteScreenChecker {
    public static final String TAG = "WhiteScreenChecker";

    private final CheckerContext checkerContext;

    /**
     * @param activityHolder for Screenshot
     * @param strategy       for Checker delegate
     */
    public WhiteScreenChecker(WeakReference<Activity> activityHolder, CheckerStrategy strategy) {
        // Both arguments are required up front because CheckerContext dereferences them without
        // checks.
        if (activityHolder == null || strategy == null) {
            throw new IllegalArgumentException("WhiteScreenChecker <init> arguments can not be null.");
        }
        this.checkerContext = new CheckerContext(activityHolder, strategy);
    }

    /**
     * 添加自定义的tag, Logger类会接收到report(..., Map<String tags>)
     *
     * @param key   标记
     * @param value 值，若为null则忽略
     */
    public void addCustomTag(String key, Object value) {
        checkerContext.addTag(key, value);
    }

    /**
     * @param isCanceled 是否取消后续检测步骤
     * @param reason     取消原因
     */
    public void cancel(Boolean isCanceled, String reason) {
        // The cancel flag and reason are stored before the transition so the next state chosen can
        // see them.
        checkerContext.setCanceled(isCanceled, reason);
        checkerContext.executeCancel();
    }

    /**
     * @return current state
     */
    public int currentState() {
        return checkerContext.currentState();
    }

    public void pause() {
        checkerContext.executePause();
    }

    public void proceed() {
        checkerContext.executeProceed();
    }

    public void start() {
        checkerContext.executeStart();
    }

}
