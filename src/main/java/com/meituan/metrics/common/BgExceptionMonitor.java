/*
 * Tracks exceptions and activity churn that happen while the app is in the background. Crash and
 * ANR callbacks forward a typed exception (1 Java crash, 2 native crash, 3 ANR) with a timestamp
 * to the reporter. Activity create and destroy callbacks remember the latest page name and time.
 * Foreground and background events queue work on one single-thread scheduler, so those tasks run
 * one at a time in order. AppStateRunnable reads and updates these fields to decide whether a page
 * was cleared and whether the last exit was abnormal.
 */
package com.meituan.metrics.common;

import android.app.Activity;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.os.Bundle;

import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.android.common.metricx.helpers.ForegroundListener;
import com.meituan.metrics.ActivityHolder;
import com.meituan.metrics.laggy.anr.AnrCallback;
import com.meituan.metrics.util.ActivityUtil;
import com.meituan.snare.CrashCallback;
import com.sankuai.android.jarvis.Jarvis;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BgExceptionMonitor extends CrashCallback implements AnrCallback, ForegroundListener, BackgroundListener, Application.ActivityLifecycleCallbacks {
  /**
   * Single shared monitor, set up in the static block below with "null" pages, -1 times and pid,
   * and its own BgExceptionReporter as exceptionReporter.
   */
  public static final BgExceptionMonitor INSTANCE;
  public long destroyedTime;
  /**
   * Set at the end of every init path in AppStateRunnable; foreground checks return early until it
   * is true.
   */
  public volatile boolean initialized;
  /**
   * Receives crash, ANR and cleared-page events; each callback skips its work while this is null.
   */
  public BgExceptionReporter reporter;
  public int pid;
  public boolean pageCleared;
  public boolean clearedOfCache;
  public ScheduledExecutorService scheduler;
  public ApplicationExitInfo lastExitInfo;
  public long createdTime;
  public String createdPage;
  public boolean reportEnabled;
  public String destroyedPage;
  public BgExceptionReporter exceptionReporter;

  static {
    BgExceptionMonitor monitor = new BgExceptionMonitor();
    monitor.pageCleared = false;
    monitor.createdPage = "null";
    monitor.createdTime = -1;
    monitor.destroyedPage = "null";
    monitor.destroyedTime = -1;
    monitor.pid = -1;
    monitor.reportEnabled = false;
    monitor.exceptionReporter = new BgExceptionReporter();
    monitor.scheduler = Jarvis.newSingleThreadScheduledExecutor("metricx-delay-task");
    INSTANCE = monitor;
  }

  /**
   * Expired means a known background time more than the minute value from ActivityHolder ago. For
   * example, 30 gives 1,800,000 ms, and a time of -1 never expires.
   */
  public static boolean isDurationExpired(BgExceptionMonitor bgExceptionMonitor, long lastBgTime) {
    long durationMillis = ((androidx.media3.extractor.metadata.id3.a) ActivityHolder.instance.activityRef).b * 60000;
    return lastBgTime != -1 && System.currentTimeMillis() - lastBgTime > durationMillis;
  }

  @Override
public final void onAnrEvent(long time, String str, List list, int i, JSONObject jSONObject) {
    BgExceptionReporter bgExceptionReporter = this.reporter;
    if (bgExceptionReporter != null) {
        bgExceptionReporter.onException(3, time);
        _COROUTINE.a.K(3, "Metrics.BgExp", "onAnrEvent");
    }
}

  @Override
  public final void onForeground() {
    // Runs the foreground check with no delay on the single-thread scheduler, after any task
    // queued before it.
    AppStateRunnable task = new AppStateRunnable(this, 1);
    TimeUnit unit = TimeUnit.MILLISECONDS;
    scheduler.schedule(task, 0L, unit);
}

@Override
  public final void onCrash(String message, boolean isJava) {
    if (this.reporter != null) {
      this.reporter.onException(isJava ? 1 : 2, System.currentTimeMillis());
      _COROUTINE.a.B("Metrics.BgExp", "onCrash isJava:%b", isJava);
    }
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    // Name and time of the newest created activity, compared with the background page on return to
    // the foreground.
    this.createdPage = ActivityUtil.getPageName(activity, "");
    this.createdTime = System.currentTimeMillis();
    _COROUTINE.a.B("Metrics.BgExp", "onCreate: %s", this.createdPage);
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    // Destroyed page and time feed the same cleared-page comparison as the created ones.
    this.destroyedPage = ActivityUtil.getPageName(activity, "");
    this.destroyedTime = System.currentTimeMillis();
    _COROUTINE.a.B("Metrics.BgExp", "onDestroy: %s", this.destroyedPage);
  }

  public final void onActivityPaused(Activity activity) {}

  public final void onActivityResumed(Activity activity) {}

  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  public final void onActivityStarted(Activity activity) {

  }

  public final void onActivityStopped(Activity activity) {}

  @Override
  public final void onBackground() {
    // Background work goes on the same scheduler, so it stays ordered with the foreground check.
    TaskRunnable2 task = new TaskRunnable2(23, this);
    TimeUnit unit = TimeUnit.MILLISECONDS;
    scheduler.schedule(task, 0L, unit);
  }
}
