package com.meituan.met.mercury.load.core;

/**
 * What one resource load reports back: the resource (null when the load succeeds without one), or
 * why it failed.
 */
public interface LoadCallback {
    /**
     * Called on the thread that runs the load task.
     */
    void onSuccess(Object resource);

    void onFail(Exception exception);
}
