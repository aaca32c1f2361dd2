package com.meituan.android.privacy.interfaces;

/**
 * Marks the object that persists permission states (PermissionHost built on its "permission"
 * storage).
 */
public interface PermissionStorage {
}
