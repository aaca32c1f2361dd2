package com.dianping.sdk.pike;

/**
 * Callbacks a component receives when it is started and stopped.
 */
public interface PikeLifecycle {
    void onStart(); // 组件启动回调

    void onStop(); // 组件停止回调
}
