/*
 * Process-wide Activity lifecycle hooks that feed the permission guard. register installs them
 * once on the Application and seeds the guard's context and top activity. From then on, created
 * activities ensure Sys has an activityWrapper, and resumed or paused activities update the
 * guard's task-top record. A resumed activity also advances its PermissionRequestQueue, and a
 * destroyed activity has its queue dropped. Queue map access is synchronized on the
 * DefaultPermissionGuard instance.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionGuardHolder;

import java.util.WeakHashMap;

public final class PermissionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public static PermissionLifecycleCallbacks instance;

    public boolean registered;

    /**
     * Lazy singleton using double-checked locking on the class.
     */
    public static PermissionLifecycleCallbacks getInstance() {
        if (instance == null) {
            synchronized (PermissionLifecycleCallbacks.class) {
                if (instance == null) {
                    PermissionLifecycleCallbacks callbacks = new PermissionLifecycleCallbacks();
                    callbacks.registered = false;
                    instance = callbacks;
                }
            }
        }
        return instance;
    }

    public final synchronized void register(@NonNull Context context) {
        // registered is set only after a successful registration, so a call whose application
        // context is not an Application leaves it false and a later call can retry.
        if (!registered && context.getApplicationContext() != null) {
            PermissionGuard dpg = PermissionGuardHolder.guard;
            // Passing the context lets the guard take it as its context before any permission asks
            // for one with null.
            dpg.getContext(context);
            if (context instanceof Activity) {
                dpg.putTaskTopActivity((Activity) context);
            }
            if (context.getApplicationContext() instanceof Application) {
                Application application = (Application) context.getApplicationContext();
                application.registerActivityLifecycleCallbacks(this);
                registered = true;
            }
        }
    }

    //---------------------------------------------------------------------------------------------
    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The wrapper is built lazily on the first activity creation, and again after a rationale
        // query has cleared it.
        Sys sys = PermissionGuardHolder.guard.getSys();
        if (sys.activityWrapper == null) {
            Context context = sys.context;
            if (context == null) {
                // When Sys has no context, the guard's context is wrapped first. The outer wrapper
                // then has a ContextActivity as its base, and getPackageManager chains through
                // both.
                context = new ContextActivity(sys.permissionGuard.getContext(null));
            }
            sys.activityWrapper = new ContextActivity(context);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resuming marks this activity as top before its queue runs, so anything that checks the
        // top activity sees it as current.
        PermissionGuard dpg = PermissionGuardHolder.guard;
        dpg.putTaskTopActivity(activity);
        DefaultPermissionGuard defaultPermissionGuard = DefaultPermissionGuard.getInstance();
        synchronized (defaultPermissionGuard) {
            PermissionRequestQueue requestQueue = (PermissionRequestQueue) ((WeakHashMap) defaultPermissionGuard.activeActivityHandlers).get(activity);
            if (requestQueue != null) {
                // Shows this activity's next pending request, unless one is already in progress.
                requestQueue.processNext();
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        PermissionGuard dpg = PermissionGuardHolder.guard;
        // Once paused, the activity no longer counts as top, so processNextIfTop on its queue does
        // nothing.
        dpg.removeTaskTopActivity(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        DefaultPermissionGuard defaultPermissionGuard = DefaultPermissionGuard.getInstance();
        synchronized (defaultPermissionGuard) {
            WeakHashMap<Activity, PermissionRequestQueue> weakHashMap = (WeakHashMap<Activity, PermissionRequestQueue>) defaultPermissionGuard.activeActivityHandlers;
            // Removing the queue discards any requests still pending for this activity.
            weakHashMap.remove(activity);
        }
    }
}
