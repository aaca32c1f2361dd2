package com.meituan.android.privacy.interfaces;

/**
 * Receives the outcome of a permission check or request, one call per permission.
 */
public interface IPermissionCallback {
  /**
   * 权限的响应事件回调接口
   *
   * @param permission 当前响应的权限
   * @param result 权限结果
   */
  void onResult(String permission, int result);
}
