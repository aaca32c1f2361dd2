/*
 * Mutable record for one queued request: the product permission name, the caller's callback, and
 * the rationale title passed on to the request screen.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import com.meituan.android.privacy.interfaces.IPermissionCallback;

public final class PermissionRequest {
    public String permissionName;
    public IPermissionCallback callback;
    public String rationaleTitle;
}
