package com.meituan.android.privacy.interfaces;

import android.app.Activity;
import android.content.Context;

/**
 * Entry point for permission checks, requests, grant listeners and privacy mode, each call tagged
 * with the calling api.
 */
public interface IPermissionGuard {
  /**
   * 1.检查权限
   * @param context 应用上下文
   * @param permission 权限
   * @param api 调用方接口标识
   * @return 权限结果
   */
  int checkPermission(Context context, String permission, String api);

  /**
   * 2.检查权限，可选择是否自动申请
   * @param context 应用上下文
   * @param permission 权限
   * @param api 调用方接口标识
   * @param autoRequest 是否自动申请权限
   * @return 权限结果
   */
  int checkPermission(Context context, String permission, String api, boolean autoRequest);

  /**
   * 3.异步式调用接口
   * @param context 应用上下文
   * @param permission 权限
   * @param api 调用方接口标识
   * @param callback 异步回调
   */
  void checkPermissionAsync(Context context, String permission, String api, IPermissionCallback callback);

  /**
   * 4.权限申请
   * @param activity 权限申请所需的 Activity
   * @param permission 权限
   * @param api 调用方接口标识
   * @param callback 权限响应回调
   */
  void requestPermission(Activity activity, String permission, String api, IPermissionCallback callback);

  /**
   * 5.权限授予后的监听
   * @param permission 可申请的权限
   * @param callback 监听回调
   */
  void registerPermissionGrantListener(String permission, IPermissionCallback callback);

  /**
   * 6.解除权限授予后的监听
   * @param permission 可申请的权限
   * @param callback 监听回调
   */
  void unregisterPermissionGrantListener(String permission, IPermissionCallback callback);

  /**
   * 7.判断当前是否为隐私模式
   * @param context
   * @return true: 当前现在为隐私模式；false:隐私模式关闭
   */
  boolean isPrivacyMode(Context context);

  /**
   * 8.设置隐私模式
   */
  void setPrivacyMode(Context context, boolean enable);

  /**
   * 9.设置隐私模式监听
   */
  boolean registerPrivacyModeListener(Context context, PrivacyModeListener listener);

  /**
   * 10. 关闭隐私模式监听
   */
  void unregisterPrivacyModeListener(Context context, PrivacyModeListener listener);
}
