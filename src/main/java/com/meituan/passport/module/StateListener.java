package com.meituan.passport.module;

/**
 * 定义请求中状态监听
 */
public interface StateListener {
    /**
     * 状态改变回调
     */
    void onStateChanged(boolean isLoading);
}
