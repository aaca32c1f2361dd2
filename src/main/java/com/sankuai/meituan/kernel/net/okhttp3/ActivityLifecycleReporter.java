package com.sankuai.meituan.kernel.net.okhttp3;

/**
 * Holds what the activity lifecycle report reads: the context and the recorder of each message's
 * lifecycle data.
 */
public final class ActivityLifecycleReporter {
    /**
     * Untyped holders; nothing here reads or checks them.
     */
    public Object context;
    public Object lifecycleRecorder;
}
