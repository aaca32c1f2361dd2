package com.meituan.android.privacy.interfaces.def.permission.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.meituan.android.privacy.interfaces.IPermissionCallback;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionGuardHolder;
import com.meituan.android.privacy.interfaces.def.permission.AbstractPermission;
import com.meituan.android.privacy.interfaces.def.permission.PermissionResultListener;

/**
 * A screenless fragment added to the asking activity that requests the system permissions of one
 * product permission. The listener shows any rationale and makes the system request; the result
 * goes to the listener, then to the callback: 2 granted, -10 refused, -8 nothing to request.
 */
public class PermissionRequestActivity extends Fragment {
    public static final String TAG = "privacy_permission_request";
    /** The request code the result path expects. */
    public static final int REQUEST_CODE = 1001;

    public AbstractPermission permission;
    public String businessId;
    public IPermissionCallback callback;
    public PermissionResultListener listener;
    /** 1 once the rationale's wait has passed (set by the collector's message handler, type 4). */
    public int state;

    public static void show(Activity activity, String permissionId, String businessId,
                            IPermissionCallback callback, PermissionResultListener listener) {
        // Like every entry of the guard, this hands it the caller's context first.
        PermissionGuardHolder.guard.getContext(activity);
        AbstractPermission permission = PermissionGuardHolder.guard.getPermission(permissionId);
        String[] systemPermissions = permission == null ? null : permission.getPermissions();
        // No fragment is added when there is no activity or nothing to request; the callback hears
        // -8.
        if (activity == null || systemPermissions == null || systemPermissions.length == 0) {
            if (callback != null) {
                callback.onResult(businessId, -8);
            }
            return;
        }
        // The request travels in fields, not arguments, so a fragment the system recreates has
        // none of them and onCreate finishes it.
        PermissionRequestActivity request = new PermissionRequestActivity();
        request.permission = permission;
        request.businessId = businessId;
        request.callback = callback;
        request.listener = listener;
        // commitAllowingStateLoss lets the add go through after the activity has saved its state,
        // at the cost of the fragment not surviving a recreation.
        activity.getFragmentManager().beginTransaction().add(request, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permission == null) {
            // Recreated by the system without its request: nothing left to ask.
            finish();
            return;
        }
        String[] systemPermissions = permission.getPermissions();
        // Only without a listener does the fragment request itself. A listener must make the
        // request, or no result arrives and the fragment stays.
        if (listener != null) {
            listener.onPermissionRationale(this, systemPermissions);
        } else {
            requestPermissions(systemPermissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other codes belong to other requests and leave this fragment in place.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // The listener hears the raw results before the permission judges them.
        if (listener != null) {
            listener.onPermissionResult(this, permissions, grantResults);
        }
        PermissionGuard guard = permission.permissionGuard;
        // The outcome is the permission's verdict, not the raw grant results; only a grant is
        // passed to the guard.
        boolean granted = permission.onRequestPermissionsResult(getActivity(), permissions, grantResults, guard);
        if (granted) {
            guard.notifyGranted(permission.name);
        }
        if (callback != null) {
            callback.onResult(businessId, granted ? 2 : -10);
        }
        finish();
    }

    private void finish() {
        // Once detached, the fragment has no manager and nothing is left to remove.
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
