package com.meituan.metrics.lifecycle;

import java.lang.ref.Reference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The metrics SDK's view of the app's pages: the page showing now, by name, and the page that was
 * left last, which the FPS sampler closes when the next page comes.
 */
public final class LifecycleManager {

    private static final LifecycleManager INSTANCE = new LifecycleManager();

    public static volatile String currentPage = "";

    /**
     * Held by reference, so the page left last can still be collected; get() then returns null.
     */
    public volatile Reference previousPageRef;
    public volatile String pageId;
    public volatile String sourceId;
    /** The page showing now: its information and its activity, which the CPU sampler reads. */
    public volatile Object pageData;
    public volatile Reference activityRef;
    /** Told of each page's resume, pause and stop (the ActivityLifecycleListeners among them). */
    public final CopyOnWriteArrayList<Object> observers = new CopyOnWriteArrayList<>();

    private LifecycleManager() {
    }

    public static LifecycleManager getInstance() {
        return INSTANCE;
    }
}
