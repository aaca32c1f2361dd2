/*
 * Final form of MultiPermission whose constructor passes the guard, name, api and untyped
 * permission list unchanged to the superclass.
 */
package com.meituan.android.privacy.interfaces;

import com.meituan.android.privacy.interfaces.def.permission.MultiPermission;

import java.util.List;

public final class PermissionGroupRequest extends MultiPermission {
    public PermissionGroupRequest(PermissionGuard guard, String name, String api, List permissions) {
        super(guard, name, api, permissions);
    }
}
