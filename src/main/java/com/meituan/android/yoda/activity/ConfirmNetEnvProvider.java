/*
 * A plugin that reports the confirm activity's netEnv field, read on each call, so later changes
 * to the field are seen.
 */
package com.meituan.android.yoda.activity;

import com.meituan.android.yoda.plugins.YodaPlugin;

public final class ConfirmNetEnvProvider extends YodaPlugin {
  public final YodaConfirmActivity activity;

  public ConfirmNetEnvProvider(YodaConfirmActivity yodaConfirmActivity) {
    this.activity = yodaConfirmActivity;
  }

  @Override
  public final int getNetEnv() {
    return this.activity.netEnv;
  }
}
