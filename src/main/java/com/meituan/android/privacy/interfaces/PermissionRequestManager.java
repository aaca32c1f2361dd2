package com.meituan.android.privacy.interfaces;

/**
 * Marks a class that takes part in permission requests (passport's TypefaceProvider names it
 * among its roles); it adds no members.
 */
public interface PermissionRequestManager {
}
