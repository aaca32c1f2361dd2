/*
 * Abstract base for pike tasks, whose concrete subclasses must report a name.
 */
package com.dianping.sdk.pike;

public abstract class PikeTask {
    public abstract String getName(); // 获取任务名称
}
