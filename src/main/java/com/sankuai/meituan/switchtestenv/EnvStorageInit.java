/*
 * Registers a ForwardRulesChangeListener on the default storage center once, when the class
 * initializes; TestEnvManager.appContext must already be set because it is dereferenced here.
 */
package com.sankuai.meituan.switchtestenv;

import com.meituan.android.cipstorage.CIPStorageCenter;

/**
 * 注册转发规则存储变化的监听
 *
 */
public abstract class EnvStorageInit {
  public static final int VERSION = 0;

  static {
    ForwardRulesChangeListener listener = new ForwardRulesChangeListener();
    TestEnvManager.appContext.getPackageName();
    CIPStorageCenter.getDefaultStorageCenter(TestEnvManager.appContext)
        .registerCIPStorageChangeListener(listener);
  }
}
