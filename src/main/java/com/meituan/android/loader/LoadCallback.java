/*
 * Callback interface with a single no-argument, no-result method, onLoad.
 */
package com.meituan.android.loader;

/**
 * 加载回调
 */
public interface LoadCallback {

    void onLoad();

}
