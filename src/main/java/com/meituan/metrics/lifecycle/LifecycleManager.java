package com.meituan.metrics.lifecycle;

/**
 * The metrics SDK's view of the app's pages: the page showing now, by name.
 */
public final class LifecycleManager {

    public static volatile String currentPage = "";

    private LifecycleManager() {
    }
}
