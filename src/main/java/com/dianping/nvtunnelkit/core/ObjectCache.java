/*
 * Holds two concurrent maps, tasks and subscriptions, and looks tasks up by key.
 */
package com.dianping.nvtunnelkit.core;

import java.util.concurrent.ConcurrentHashMap;

public final class ObjectCache {

    public final ConcurrentHashMap<Object, Object> tasks = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<Object, Object> subscriptions = new ConcurrentHashMap<>();

    /**
     * 获取任务
     */
    public final Object getTask(Object task) {
        // ConcurrentHashMap.get throws on a null key, so null is answered with null here instead.
        if (task == null) {
            return null;
        }
        return tasks.get(task);
    }
}
