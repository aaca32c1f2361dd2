/*
 * Entry screen that records the application context for TestEnvManager, starts loading the pinyin
 * tables when needed, and adds the environment list fragment.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sankuai.android.jarvis.Jarvis;

/**
 * 生命周期函数启动的入口
 *
 */
public class TestEnvListActivity extends Activity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Context context = getApplicationContext();
    TestEnvManager.appContext = context.getApplicationContext();
    Context pinyinContext = getApplicationContext();
    // Loading starts only if it has not failed before and the tables are missing, empty or of
    // unequal length.
    if (EnvRemoteHelper.pinyinReady && (EnvRemoteHelper.pinyinIndexes == null
        || EnvRemoteHelper.pinyinValues == null
        || EnvRemoteHelper.pinyinIndexes.size() <= 0
        || EnvRemoteHelper.pinyinValues.size() != EnvRemoteHelper.pinyinIndexes.size())) {
      PinyinLoader pinyinLoader = new PinyinLoader(pinyinContext);
      Thread thread = Jarvis.newThread("switchtestenv-CharacterParser", pinyinLoader);
      thread.start();
    }
    // On recreation the fragment manager restores the existing fragment, so adding another would
    // duplicate it.
    if (savedInstanceState == null) {
      EnvListFragment list = new EnvListFragment(0);
      getFragmentManager().beginTransaction().add(android.R.id.content, list).commit();
    }
  }
}
