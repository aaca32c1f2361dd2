/*
 * Runnable carrying one of four permission jobs, chosen by mode at construction. Its fields are
 * loosely typed and reused per constructor: target is the acting object, arg a weak activity
 * reference, an activity, a context or a string, and callback a callback or a string, and run
 * casts them back per mode. Mode 0 derives a result code from the privacy config and then reports
 * it, opens the app dialog, or reads and updates the business cache before opening the system
 * dialog. Mode 1 opens the request activity, mode 2 checks and dispatches, and any other mode
 * forwards four strings to the crash reporter helper.
 */
package com.meituan.android.privacy.impl.permission;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.locate.util.LocateExecutor2;
import com.meituan.android.privacy.impl.config.PermissionConfig;
import com.meituan.android.privacy.interfaces.IPermissionCallback;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.SimplePermissionCallback;
import com.meituan.android.privacy.interfaces.def.permission.AbstractPermission;
import com.meituan.android.privacy.interfaces.def.permission.DefaultPermissionGuard;
import com.meituan.android.privacy.interfaces.def.permission.ui.PermissionRequestActivity;
import com.meituan.crashreporter.CrashReporterHelper;

import java.lang.ref.WeakReference;

public final class PermissionTask implements Runnable {
    public final String permissionId;
    public final String businessId;
    public final Object callback;
    public final Object arg;
    public final Object target;
    public final int mode;

    // Constructor for modes 0 (request) and 1 (dialog)
    public PermissionTask(PermissionGuardImpl detachImpl, Object arg, String permissionId, String businessId, IPermissionCallback callback, int mode) {
        // run casts arg to a WeakReference holding an Activity for mode 0 and to an Activity for
        // mode 1, and for mode 1 casts callback to TrackedPermissionCallback, so other types fail
        // with a ClassCastException.
        this.mode = mode;
        this.target = detachImpl;
        this.arg = arg;
        this.permissionId = permissionId;
        this.businessId = businessId;
        this.callback = callback;
    }

    // Constructor for mode 2 (checkPermission)
    public PermissionTask(DefaultPermissionGuard detachGuard, String permissionId,
                   String businessId, IPermissionCallback callback, Context context) {
        this.mode = 2; // Set the mode to 2
        this.target = detachGuard;
        this.permissionId = permissionId;
        this.businessId = businessId;
        this.callback = callback;
        // The context goes in arg; run passes it to checkPermission.
        this.arg = context;
    }

    public PermissionTask(CrashReporterHelper detachHost, String permissionId,
                   String businessId, String arg, String target) {
        // The two extra strings are stored in arg and callback, and run's default branch casts
        // both back to String for the report.
        this.mode = 3;
        this.target = detachHost;
        this.permissionId = permissionId;
        this.businessId = businessId;
        this.arg = arg;
        this.callback = target;

    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PermissionGuardImpl detachVar = (PermissionGuardImpl) target;
                // The request info is filled with the tag "request", the permission id and the
                // business id, and travels with the wrapped callback.
                androidx.compose.ui.text.a requestInfo = new androidx.compose.ui.text.a();
                requestInfo.d_3 = "request";
                String str = this.permissionId;
                requestInfo.f_3 = str;
                String str2 = this.businessId;
                requestInfo.e_3 = str2;
                IPermissionCallback callback = (IPermissionCallback) this.callback;
                TrackedPermissionCallback mainCallback = callback instanceof SimplePermissionCallback ? new MainThreadPermissionCallback(callback, requestInfo) : new TrackedPermissionCallback(callback, requestInfo);
                AbstractPermission permission = ((PermissionGuard) detachVar.primary).getPermission(str);
                // The same weak reference is read twice, once as the context for the config lookup
                // and once as the activity, so it must hold an Activity for the second cast.
                WeakReference<?> weakReference = (WeakReference<?>) this.arg;
                Context context = (Context) weakReference.get();
                PermissionConfig privacyConfig = detachVar.getPrivacyConfig(((PermissionGuard) detachVar.primary).getContext(context));
                int resultCode;
                // A null or disabled config gives -11, an enabled one -19.
                if (privacyConfig == null || !privacyConfig.enabled) {
                    resultCode = -11;
                } else {
                    resultCode = -19;
                }
                Activity activity = (Activity) weakReference.get();
                // Routing by code: -6 opens the app-level dialog, -7 and -4 continue to the
                // system-permission path below, and any other code is reported straight to the
                // callback.
                if (resultCode != -7) {
                    if (resultCode == -6) {
                        if (activity != null) {
                            detachVar.showPermissionDialog(activity, str, str2, mainCallback, "app");
                        }
                        return;
                    }
                    if (resultCode != -4) {
                        detachVar.notifyResult(str2, str, mainCallback, resultCode, -1);
                        return;
                    }
                }
                // When the weak reference has been cleared, neither the cache nor the dialog is
                // touched and no result is sent.
                if (activity != null) {
                    PermissionHost fromBusiness = PermissionHost.getInstance(activity);
                    fromBusiness.getClass();
                    BusinessPermissionCache businessPermissionCache = new BusinessPermissionCache(fromBusiness, str2);
                    String tag = "businessId:" + businessPermissionCache.businessId;
                    LocateExecutor2 asyncCallback = businessPermissionCache.locateHandler;
                    // read the persisted cache of this business
                    ((CIPStorageCenter) fromBusiness.target).getObject(tag, asyncCallback);
                    // A permission id the guard does not know is reported as -3 before any status
                    // is written.
                    if (permission == null) {
                        detachVar.notifyResult(str2, str, mainCallback, -3, -1);
                    } else {
                        // A null code keeps whatever code the cache map already holds for this
                        // display name and only refreshes its timestamp, then writes the whole
                        // cache back to storage.
                        businessPermissionCache.putStatus(permission.displayName, null);
                        detachVar.showPermissionDialog(activity, str, str2, mainCallback, "sys");
                    }
                }
                return;
            }
            case 1: {
                // Here arg is the Activity itself; the wrapped callback and this task's manager
                // are handed to the request activity.
                TrackedPermissionCallback callback = (TrackedPermissionCallback) this.callback;
                PermissionRequestActivity.show((Activity) this.arg, this.permissionId, this.businessId, callback,
                        (PermissionGuardImpl) target);
                return;
            }
            case 2: {
                boolean auto = false;
                DefaultPermissionGuard detachGuard = (DefaultPermissionGuard) target;
                Context context = (Context) arg;
                String businessId = this.businessId;
                String permissionId = this.permissionId;
                // auto is false on this path; the checked code is sent with -1 through the guard's
                // own dispatchResult rather than notifyResult.
                int resultCode = detachGuard.checkPermission(context, businessId, permissionId, auto);
                detachGuard.dispatchResult(permissionId, businessId, (IPermissionCallback) this.callback, resultCode, -1);
                return;
            }
            default: {
                // Mode 3 and any other mode not listed above land here and report the four
                // strings.
                String permission1 = this.permissionId;
                ((CrashReporterHelper) target).getClass();
                CrashReporterHelper.report(permission1, this.businessId, (String) this.arg, (String) this.callback);
                return;
            }
        }
    }
}
