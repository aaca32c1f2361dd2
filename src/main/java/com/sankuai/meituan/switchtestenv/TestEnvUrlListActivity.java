/*
 * Hosts an EnvUrlFragment as the whole content view, adding it only on first creation so a
 * recreated activity keeps the restored fragment.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.Activity;
import android.os.Bundle;

/**
 * 生命周期函数启动的入口
 *
 */
public class TestEnvUrlListActivity extends Activity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      EnvUrlFragment content = new EnvUrlFragment();
      getFragmentManager().beginTransaction().add(android.R.id.content, content).commit();
    }
  }
}
