/*
 * A plugin that reports whatever was last stored in its public netEnv field, 0 until set.
 */
package com.meituan.android.yoda.activity;

import com.meituan.android.yoda.plugins.YodaPlugin;

public final class ConfirmPluginConfig extends YodaPlugin {
  public int netEnv;

  public ConfirmPluginConfig() {
  }

  @Override
  public final int getNetEnv() {
    return this.netEnv;
  }
}
