package com.meituan.android.common.horn;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Horn's state in this process: the app context, the cache, the debug and mock switches, the
 * poll intervals of the types, and the worker that runs the requests.
 */
public final class HornConfig {
    private static final HornConfig INSTANCE = new HornConfig();

    public static volatile Context context;
    public static volatile HornCache cache;
    public static volatile boolean debug;
    public static volatile boolean mockEnabled;
    public static volatile String unionId;
    /** Where the config server is; the system property horn.server sets it. */
    public static volatile String serverUrl = System.getProperty("horn.server", "http://127.0.0.1:8410");

    public final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();
    /** The params each type was registered with. */
    public final Map<String, Map<String, String>> params = new ConcurrentHashMap<>();
    /** Requests made before init, sent once it has run. */
    private final List<HornRequest> beforeInit = new ArrayList<>();
    /**
     * A single thread, so requests run one at a time in the order they were submitted.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static HornConfig current() {
        return INSTANCE;
    }

    public static HornConfig getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(Context appContext) {
        // Only the first init takes effect; later contexts are ignored.
        if (context == null) {
            context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
            cache = HornCache.getInstance(context);
            // Queued requests go out in the order they were made. context is already set, so
            // handle sends them to the worker instead of queueing them again.
            for (HornRequest request : INSTANCE.beforeInit) handle(request);
            INSTANCE.beforeInit.clear();
        }
    }

    /** Runs a single-type request on the worker. */
    public static void handle(HornRequest request) {
        // The check and the queueing share init's lock, so each request is either queued before
        // init drains the queue or sees the context.
        synchronized (HornConfig.class) {
            if (context == null) {
                INSTANCE.beforeInit.add(request);
                return;
            }
        }
        INSTANCE.worker.execute(() -> {
            // The handler is built on the worker, which runs only after init has set the context
            // and the cache.
            if (HornRequestHandler.instance == null) {
                synchronized (HornRequestHandler.class) {
                    if (HornRequestHandler.instance == null) {
                        HornRequestHandler handler = new HornRequestHandler();
                        handler.appContext = context;
                        handler.hornCache = cache;
                        HornRequestHandler.instance = handler;
                    }
                }
            }
            HornRequestHandler.instance.handle(request);
        });
    }

    /** Runs a batch request on the worker. */
    public void submit(HornRequest request) {
        // Uses the same single worker, so batch requests keep their order with single-type
        // requests.
        worker.execute(() -> HornConfigManager.getInstance(context).processRequest(request));
    }
}
