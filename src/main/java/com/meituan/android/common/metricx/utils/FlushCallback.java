/*
 * When the loader reports a load, sets the shared flushing flag and then writes every cached key
 * and its list through MetricxPrefs.save.
 */
package com.meituan.android.common.metricx.utils;

import com.meituan.android.loader.LoadCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class FlushCallback implements LoadCallback {
  @Override
  public final void onLoad() {
    // 标记已加载，并保存缓存中的全部条目
    MetricxPrefs.flushing.set(true);
    for (Map.Entry entry : (Set<Map.Entry>) MetricxPrefs.cache.entrySet()) {
      MetricxPrefs.save((String) entry.getKey(), (ArrayList) entry.getValue());
    }
  }
}
