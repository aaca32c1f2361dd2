/*
 * Serializes permission requests for one activity. Requests wait in a FIFO list, and processNext
 * starts the head only while no request is current, by launching PermissionRequestActivity with
 * the manager. Until currentRequest is reset to null, further calls leave the queue untouched. The
 * activity is held weakly so the queue does not keep it alive.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meituan.android.privacy.interfaces.PermissionGuardHolder;
import com.meituan.android.privacy.interfaces.def.permission.ui.PermissionRequestActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class PermissionRequestQueue {
    public final LinkedList<PermissionRequest> pendingRequests = new LinkedList<>();
    public final WeakReference<Activity> activityRef;
    public final DefaultPermissionGuard manager;
    public PermissionRequest currentRequest = null;

    public PermissionRequestQueue(DefaultPermissionGuard manager, @NonNull Activity activity) {
        this.manager = manager;
        activityRef = new WeakReference<>(activity);
    }

    public final synchronized void processNext() {
        if (currentRequest != null) {
            return;
        }
        // The head is removed even if the activity has been collected. In that case the request is
        // dropped rather than shown.
        PermissionRequest request = pendingRequests.poll();
        Activity activity = activityRef.get();
        if (request != null && activity != null) {
            currentRequest = request;
            PermissionRequestActivity.show(activity, request.permissionName, request.rationaleTitle,
                    request.callback, manager);
        }
    }

    public final synchronized void processNextIfTop() {
        // Used to advance the queue only while its activity is the guard's current top, such as
        // after a result arrives while another screen is in front.
        if (PermissionGuardHolder.guard.topActivityIsCurrent(activityRef.get())) {
            processNext();
        }
    }
}
