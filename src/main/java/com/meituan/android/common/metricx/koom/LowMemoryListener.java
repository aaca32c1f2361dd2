/*
 * Answers system memory callbacks by measuring the heap in use. When usage is high, it hands a
 * task to a single background thread, at most once per listener. Low-memory and trim-memory
 * callbacks share that check, and configuration changes do nothing.
 */
package com.meituan.android.common.metricx.koom;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.emoji2.text.n;

import com.meituan.snare.LowMemoryMonitor;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ExecutorService;

public final class LowMemoryListener implements ComponentCallbacks2 {
  public boolean reported = false;

  // runs the task once, after the used heap has grown beyond 300 MB
  public final void dumpOnHighMemory() {
    Runtime rt = Runtime.getRuntime();
    // Used heap is totalMemory minus freeMemory, compared in long arithmetic against 314,572,800
    // bytes. Once reported is set, later calls skip the task even if usage falls again.
    if (!reported && rt.totalMemory() - rt.freeMemory() > 300 * 1024 * 1024L) {
      n task = new n(23);
      executor.execute(task);
      reported = true;
    }
  }

  public static final ExecutorService executor =
      Jarvis.newSingleThreadExecutor("koom_low_memory");

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {

  }

  @Override
  public final void onLowMemory() {
    LowMemoryMonitor.onLowMemory();
    dumpOnHighMemory();
  }

  @Override
  public final void onTrimMemory(int level) {
    String.format("onTrimMemory, level = %d", level);
    dumpOnHighMemory();
  }

  public static final LowMemoryListener INSTANCE = new LowMemoryListener();
}
