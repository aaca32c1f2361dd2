/*
 * Holds one static PermissionGuard, created with a null argument when the class loads.
 */
package com.meituan.android.privacy.interfaces;

/**
 * 持有共享的 PermissionGuard 实例
 */
public abstract class PermissionGuardHolder {
    public static final PermissionGuard guard = new PermissionGuard(null);
}
