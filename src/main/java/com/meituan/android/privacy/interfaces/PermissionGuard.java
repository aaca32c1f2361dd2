package com.meituan.android.privacy.interfaces;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.privacy.impl.config.PermissionConfig;
import com.meituan.android.privacy.interfaces.def.permission.AbstractPermission;
import com.meituan.android.privacy.interfaces.def.permission.LocationPermission;
import com.meituan.android.privacy.interfaces.def.permission.MultiPermission;
import com.meituan.android.privacy.interfaces.def.permission.Sys;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The permission core shared by the guards: the app context, the product permissions by name
 * with the system permissions each needs, the grants already seen, and the activity on top.
 */
public class PermissionGuard {
    /** System permissions seen granted; a grant is never revoked while the process lives. */
    public final Set<String> hasSysPermissions = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /** "permission-business" pairs the user agreed to. */
    public final Set<String> buHasPermissions = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Bound to the main looper, so what it posts runs on the UI thread whichever thread built this
     * guard.
     */
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private volatile Context context;
    private volatile Sys sys;
    /**
     * A ConcurrentHashMap, so a permission with a null name can't be registered.
     */
    private final Map<String, AbstractPermission> permissions = new ConcurrentHashMap<>();
    private volatile WeakReference<Activity> topActivity;
    /** Listeners told when a product permission is granted, by permission name. */
    public final Map<String, Set<IPermissionCallback>> grantListeners = new ConcurrentHashMap<>();

    public PermissionGuard(Context context) {
        if (context != null) {
            // Only the first context is kept. Without one the guard has no context until
            // getContext is given one.
            getContext(context);
        }
        // Registered here at construction. A later permission under the same name would replace
        // the earlier one.
        register(new LocationPermission(this, "Locate.once"));
        register(new MultiPermission(this, "Camera", "使用相机", Arrays.asList(Manifest.permission.CAMERA)));
        // Reading the clipboard needs no system permission: no list (null), which the guard's
        // check counts as granted.
        register(new AbstractPermission(this, "Pasteboard", "读取剪贴板") {
            public String[] getPermissions() { return null; }
            public boolean checkSysPermission() { return true; }
            // The product-level answer stays false, and only the system side counts as granted.
            public boolean isPermissionGranted() { return false; }
        });
    }

    private void register(AbstractPermission permission) {
        permissions.put(permission.name, permission);
    }

    /** Keeps the application context of the first context given; returns the kept one. */
    public Context getContext(Context given) {
        // The first non-null context wins, and later calls only return the kept one.
        if (context == null && given != null) {
            Context app = given.getApplicationContext();
            context = app != null ? app : given;
        }
        return context;
    }

    public Sys getSys() {
        Sys current = sys;
        // Double-checked, so sys is built once under this guard's lock, and only after a context
        // is known.
        if (current == null) {
            synchronized (this) {
                if (sys == null && context != null) {
                    sys = new Sys(context, this);
                }
                // Before a context is known, each call hands out a Sys with no context and doesn't
                // keep it, so a later call can still build the real one.
                current = sys != null ? sys : new Sys(null, this);
            }
        }
        return current;
    }

    /** The product permission of that name, or null when none is known. */
    public AbstractPermission getPermission(String name) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        return name == null ? null : permissions.get(name);
    }

    public void putTaskTopActivity(Activity activity) {
        // Held weakly, so the guard never keeps a finished activity alive.
        topActivity = new WeakReference<>(activity);
    }

    public void removeTaskTopActivity(Activity activity) {
        WeakReference<Activity> top = topActivity;
        // Cleared only if that activity is still on top, so a newer one put meanwhile stays.
        if (top != null && top.get() == activity) {
            topActivity = null;
        }
    }

    public boolean topActivityIsCurrent(Activity activity) {
        WeakReference<Activity> top = topActivity;
        // A collected top activity reads as null and matches no activity.
        return activity != null && top != null && top.get() == activity;
    }

    public void registerGrantListener(String permissionName, IPermissionCallback callback) {
        if (permissionName != null && callback != null) {
            // One set per permission, made on first use. The same callback added twice is kept
            // once.
            grantListeners.computeIfAbsent(permissionName, name -> new CopyOnWriteArraySet<>()).add(callback);
        }
    }

    public void unRegisterGrantListener(String permissionName, IPermissionCallback callback) {
        Set<IPermissionCallback> listeners = permissionName == null ? null : grantListeners.get(permissionName);
        if (listeners != null) {
            // An emptied set stays in the map.
            listeners.remove(callback);
        }
    }

    /** Tells the grant listeners of that permission that it is now granted (2). */
    public void notifyGranted(String permissionName) {
        Set<IPermissionCallback> listeners = permissionName == null ? null : grantListeners.get(permissionName);
        if (listeners != null) {
            // The CopyOnWriteArraySet lets a listener unregister during this loop. Listeners are
            // called on the caller's thread, not through mMainHandler.
            for (IPermissionCallback listener : listeners) {
                listener.onResult(permissionName, 2);
            }
        }
    }

    /** The privacy config of the kept context, or null before any context is given. */
    public PermissionConfig getInitConfig() {
        Context current = context;
        // This is PermissionConfig's singleton, so its context is the first one it ever got, not
        // necessarily this guard's.
        return current == null ? null : PermissionConfig.getInstance(current);
    }
}
