/*
 * Callback, registered through IPermissionGuard, that receives the new privacy mode state and
 * returns a boolean.
 */
package com.meituan.android.privacy.interfaces;

public interface PrivacyModeListener {
  boolean onPrivacyModeChanged(boolean isPrivacyMode);
}
