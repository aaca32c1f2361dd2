package com.meituan.android.common.unionid.oneid;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.unionid.oneid.cache.CacheCallback;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The device's one id: made once, kept in storage, and the count of started activities, which
 * tells when the app comes to the foreground.
 */
public final class OneIdHandler {
    /**
     * The one instance of the process; created on first use and never replaced.
     */
    private static volatile OneIdHandler instance;
    public static volatile Context mContext;
    public static volatile String DPID;
    public static final AtomicInteger sCount = new AtomicInteger();

    public final AtomicBoolean mIsDpidRunning = new AtomicBoolean();
    public final AtomicBoolean mIsUnionIdRunning = new AtomicBoolean();
    private final AtomicBoolean unionIdAsked = new AtomicBoolean();
    public volatile boolean isReport;
    /** Sends the one id logs even when the logger itself would not ask for them. */
    public volatile boolean enableLog;
    private volatile String localOneId;

    private OneIdHandler(Context context) {
        // Prefers the application context, so the singleton never holds on to an activity; if
        // there is none, it keeps the context it was given.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        OneIdUtils.init(mContext);
    }

    /**
     * Double-checked locking on the volatile instance. Only the first caller's context counts;
     * contexts passed on later calls are ignored.
     */
    public static OneIdHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (OneIdHandler.class) {
                if (instance == null) instance = new OneIdHandler(context);
            }
        }
        return instance;
    }

    public static Context getContext() {
        return mContext;
    }

    /** Loads the one id as the start-up does, through InitTask, then asks for the union id, once a process. */
    public void init() {
        // run() is called directly, so the one id loads on the caller's thread before the union id
        // is asked for.
        new InitTask(this, 0).run();
        // compareAndSet makes sure only the first init of the process starts a union id request;
        // later calls only reload through InitTask.
        if (unionIdAsked.compareAndSet(false, true)) {
            getUnionId(null);
        }
    }

    /**
     * Hands the union id to the callback (none: it is only fetched and stored), through UnionIdTask
     * on the one id executor: the stored id, refreshed when a day old, or one the id server registers.
     */
    public void getUnionId(CacheCallback callback) {
        // With no callback the list stays empty, so the task only fetches and stores.
        java.util.List<CacheCallback> callbacks = new java.util.ArrayList<>();
        if (callback != null) {
            callbacks.add(callback);
        }
        OneIdUtils.executor.execute(new UnionIdTask(callbacks, new com.meituan.android.common.unionid.oneid.util.RequestContext(mContext),
                mContext, new com.meituan.android.common.unionid.oneid.network.OneIdRequester()));
    }

    /** Loads the one id from storage, making and keeping one the first time; reload reads storage again. */
    public synchronized void _init(boolean reload) {
        // Once an id is held, storage is read again only when reload is true.
        if (localOneId != null && !reload) return;
        // Multi-process mode, so every process of the app reads and writes the same stored id.
        CIPStorageCenter store = CIPStorageCenter.instance(mContext, "oneid", CIPStorageCenter.MODE_MULTI_PROCESS);
        String id = store.getString("local_oneid", null);
        if (id == null) {
            // A random UUID with its four hyphens removed, which leaves 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            store.setString("local_oneid", id);
        }
        // The method is synchronized, so two threads of this process cannot each make and store a
        // different id.
        localOneId = id;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    /** True when this process is in the shielded list the config stores: it refreshes no ids. */
    public boolean isShieldProcessSet(Context context) {
        // Application.getProcessName exists only from API 28 (P). Below that there is no name, and
        // the process never counts as shielded.
        String process = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P ? Application.getProcessName() : null;
        if (process == null || context == null) {
            return false;
        }
        java.util.Set<String> shielded = CIPStorageCenter.instance(context, "oneid_shared_oneid", CIPStorageCenter.MODE_MULTI_PROCESS)
                .getStringSet("shieldProcessList", null);
        return shielded != null && shielded.contains(process);
    }

    public String getLocalOneId() {
        _init(false);
        return localOneId;
    }

    /** Hands the one id to the callback. */
    public void _getOneId(CacheCallback callback) {
        callback.call(getLocalOneId());
    }

    /** Counts started activities; report says whether coming to the foreground is reported. */
    public void registerActivityLifecycleCallback(Application application, boolean report) {
        // Set before the callbacks are registered.
        isReport = report;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The count goes up on each start and down on each stop. Above zero means some
                // activity is started; 0 means none is.
                sCount.incrementAndGet();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sCount.decrementAndGet();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
