package com.meituan.android.privacy.interfaces;

/**
 * 继承自 {@link IPermissionCallback}
 */
public interface SimplePermissionCallback extends IPermissionCallback {
}
