/*
 * Evaluates background-exception state for BgExceptionMonitor. On app init it reads the state
 * stored by the previous run and attaches that run's ApplicationExitInfo when available. It then
 * classifies the exit, schedules a report if that run ever went to the background, resets the
 * state, and marks the monitor initialized. On return to the foreground, which is ignored until
 * init has finished, it checks whether the page visible at backgrounding was created or destroyed
 * again while the app was away. If so, it reports a cleared-page exception through the monitor's
 * reporter.
 */
package com.meituan.metrics.common;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.view.u0;

import com.meituan.android.common.metricx.helpers.MetricxConfigs;
import com.meituan.crashreporter.crash.CrashReporter;
import com.meituan.metrics.ActivityHolder;
import com.meituan.metrics.ExceptionReportTask;
import com.meituan.metrics.exitinfo.ExitInfoManager;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.location.collector.utils.ExitInfoHolder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class AppStateRunnable implements Runnable {
  // 0: evaluate the previous run on app init, otherwise: check for a cleared page on return to foreground
  public final int mode;
  /**
   * Shared monitor whose page, time, pid and flag fields both modes read and write.
   */
  public final BgExceptionMonitor monitor;


  public AppStateRunnable(BgExceptionMonitor bgExceptionMonitor, int i) {
    this.mode = i;
    this.monitor = bgExceptionMonitor;
  }

  @Override
  public final void run() {
    String json;
      switch (mode) {
          default:
              // Until the init path sets initialized, foreground events are dropped.
              if (!this.monitor.initialized) {
                  _COROUTINE.a.K(3, "Metrics.BgExp", "onForeground, not init return");
                  return;
              }
              CrashReporter state = StateManager.instance.getState();
              // The flag and page are read before being cleared, so each foreground sees only what
              // the last background left. A second foreground with no background in between finds
              // flag 0 and page "null".
              long toFgFlag = state.optLong2(12, -1);
              String bgPage = state.optString2(11, "null");
              state.putValue(12, 0);
              state.putValue(11, "null");
              state.scheduleDelayedTask();
              json = state.getJsonString();
              BgExceptionMonitor bgExceptionMonitor = this.monitor;
              if (bgExceptionMonitor.pageCleared) {
                  _COROUTINE.a.K(3, "Metrics.BgExp", "has find page cleared, return");
              } else if (BgExceptionMonitor.isDurationExpired(bgExceptionMonitor, state.optLong2(13, -1))) {
                  _COROUTINE.a.K(3, "Metrics.BgExp", "duration expired, reset and return!");
                  StateManager.instance.resetState();
              } else {
                  _COROUTINE.a.B("Metrics.BgExp", "toFg: %s", json);
                  if (toFgFlag == 1) {
                      if ("null".equals(bgPage)) {
                          _COROUTINE.a.K(3, "Metrics.BgExp", "toFg: bg2Fg empty page, return");
                          return;
                      }
                      long lastBgTime = state.optLong2(13, -1);
                      if (lastBgTime == -1) {
                          _COROUTINE.a.K(3, "Metrics.BgExp", "lastBgTime == DEFAULT_DIGIT, abnormal!");
                          return;
                      }
                      // The page counts as cleared when an activity with the background page's
                      // name was created, or destroyed, after the app went to the background. For
                      // example, "Home" backgrounded at T and a "Home" created at T+5000 ms sets
                      // pageCleared.
                      if (bgPage != null && bgPage.equals(this.monitor.createdPage)) {
                          BgExceptionMonitor monitorForCreate = this.monitor;
                          if (monitorForCreate.createdTime > lastBgTime) {
                              monitorForCreate.pageCleared = true;
                          }
                      }
                      BgExceptionMonitor monitorForDestroy = this.monitor;
                      if (!monitorForDestroy.pageCleared && bgPage.equals(monitorForDestroy.destroyedPage)) {
                          BgExceptionMonitor destroyTarget = this.monitor;
                          if (destroyTarget.destroyedTime > lastBgTime) {
                              destroyTarget.pageCleared = true;
                          }
                      }
                      BgExceptionMonitor clearedMonitor = this.monitor;
                      if (clearedMonitor.pageCleared) {
                          // When init already set clearedOfCache, no second report is made;
                          // otherwise a type 5 exception is recorded with the current time.
                          if (clearedMonitor.clearedOfCache) {
                              _COROUTINE.a.K(3, "Metrics.BgExp", "find page cleared of cached process, return");
                          } else {
                              clearedMonitor.reporter.onException(5, System.currentTimeMillis());
                              _COROUTINE.a.K(3, "Metrics.BgExp", "toFg: find page cleared");
                          }
                      }
                      return;
                  } else {
                      return;
                  }
              }
              return;
          case 0:
              // Records this process's pid, which the checks below compare with the pid stored by
              // the previous run.
              this.monitor.pid = android.os.Process.myPid();
              Context c = MetricxConfigs.hornHelper.getContext();
              // Each value defaults to -1 when missing, and the checks below treat -1 as unknown.
              CrashReporter savedState = new CrashReporter(StateManager.instance, true);
              long lastPid = savedState.optLong2(14, -1);
              long exitInBgFlag = savedState.optLong2(12, -1);
              long enterBgCount = savedState.optLong2(23, -1);
              long exceptionCount = savedState.optLong2(22, -1);
              long exceptionTime = savedState.optLong2(20, -1);
              long bgTime = savedState.optLong2(13, -1);
              BgExceptionMonitor initMonitor = this.monitor;
              int previousPid = (int) lastPid;
              ApplicationExitInfo cachedInfo;
              // Reuses the exit info cached in ExitInfoHolder when it belongs to the previous pid,
              // avoiding a second system query.
              if (ExitInfoHolder.cachedPid == previousPid) {
                  cachedInfo = ExitInfoHolder.cachedExitInfo;
              } else {
                  cachedInfo = null;
              }
              initMonitor.lastExitInfo = cachedInfo;
              if (cachedInfo == null) {
                  ExitInfoManager.getInstance();
                  ApplicationExitInfo info;
                  lookup: {
                      // Exit info is queried only on API 30 and above. The first entry whose
                      // process name matches this process is cached, and breaking out of the
                      // labeled block skips the reset to null below.
                      if (c != null && Build.VERSION.SDK_INT >= 30) {
                          try {
                              List list = u0.w((ActivityManager) c.getSystemService("activity"), c.getPackageName(), previousPid);
                              if (!list.isEmpty()) {
                                  String currentProcessName = ProcessUtils.getCurrentProcessName(c);
                                  for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                                      info = (ApplicationExitInfo) iterator.next();
                                      if (TextUtils.equals(currentProcessName, info.getProcessName())) {
                                          ExitInfoHolder.cachedPid = previousPid;
                                          ExitInfoHolder.cachedExitInfo = info;
                                          break lookup;
                                      }
                                  }
                              } else {
                                  _COROUTINE.a.K(3, "ExitInfoManager", "infoList is empty");
                              }
                          } catch (Throwable e) {
                              _COROUTINE.a.K(4, "ExitInfoManager", e.getMessage());
                          }
                      }
                      info = null;
                  }
                  initMonitor.lastExitInfo = info;
              }
              // With no recorded exception time, the current time is used and stored, so the gap
              // below is computed from a real time.
              if (exceptionTime == -1) {
                  exceptionTime = System.currentTimeMillis();
                  savedState.putValue(20, exceptionTime);
              }
              // Stores the gap in seconds between exception time and background time; e.g. 70,000
              // ms minus 10,000 ms gives 60.
              if (bgTime != -1) {
                  savedState.putValue(24, (exceptionTime - bgTime) / 1000);
              }
              _COROUTINE.a.B("Metrics.BgExp", "onAppInit: %s", savedState.getJsonString());
              // No stored pid means there is no previous run to judge, so the state is only reset.
              if (lastPid == -1) {
                  _COROUTINE.a.K(3, "Metrics.BgExp", "onAppInit: first start");
                  StateManager.instance.resetState();
                  this.monitor.initialized = true;
                  return;
              }
              if (BgExceptionMonitor.isDurationExpired(this.monitor, savedState.optLong2(13, -1))) {
                  StateManager.instance.resetState();
                  _COROUTINE.a.K(3, "Metrics.BgExp", "onAppInit: duration expired");
                  this.monitor.initialized = true;
                  return;
              }
              BgExceptionMonitor pidMonitor = this.monitor;
              // The same pid with no counted exception is marked PAGE_CLEAR with a count of 1 and
              // sets clearedOfCache, which later stops the foreground check from reporting again.
              if (lastPid == (long) pidMonitor.pid && exceptionCount < 1) {
                  pidMonitor.clearedOfCache = true;
                  savedState.putValue(18, "PAGE_CLEAR");
                  savedState.putValue(22, 1);
              }
              String lastType = savedState.optString2(18, "null");
              // Every type except ANR, JAVA_CRASH and NATIVE_CRASH, including the "null" default,
              // is stored as FOOM.
              if (!"ANR".equals(lastType) && !"JAVA_CRASH".equals(lastType) && !"NATIVE_CRASH".equals(lastType)) {
                  savedState.putValue(18, "FOOM");
              }
              if (lastPid != this.monitor.pid) {
                  // For a different pid, only an exit flagged in the background is examined
                  // further. Without exit info, or below API 30, the state is reset with no
                  // report.
                  if (exitInBgFlag != 1) {
                      _COROUTINE.a.K(3, "Metrics.BgExp", "onAppInit: fg exit");
                  } else if (this.monitor.lastExitInfo == null) {
                      StateManager.instance.resetState();
                      this.monitor.initialized = true;
                      return;
                  } else if (Build.VERSION.SDK_INT < 30) {
                      StateManager.instance.resetState();
                      this.monitor.initialized = true;
                      return;
                  } else {
                      int reason = this.monitor.lastExitInfo.getReason();
                      // Reasons 1, 10 and 11 are ApplicationExitInfo's REASON_EXIT_SELF,
                      // REASON_USER_REQUESTED and REASON_USER_STOPPED, which leave the exception
                      // count alone; any other reason sets it to 1.
                      if (reason == 10 || reason == 11 || reason == 1) {
                          _COROUTINE.a.K(3, "Metrics.BgExp", "onAppInit: last exit is voluntary.");
                      } else {
                          savedState.putValue(22, 1);
                          _COROUTINE.a.K(3, "Metrics.BgExp", "onAppInit: find exception exit");
                      }
                      savedState.putValue(15, this.monitor.lastExitInfo.getReason());
                      // getPss is in kilobytes, so this stores megabytes; e.g. 204800 gives 200.
                      savedState.putValue(1, this.monitor.lastExitInfo.getPss() / 1024);
                      savedState.putValue(16, this.monitor.lastExitInfo.getImportance());
                      savedState.putValue(17, this.monitor.lastExitInfo.getDescription());
                  }
              }
              // A report is made only if the previous run entered the background at least once.
              // The JSON from getJsonCopy goes to an ExceptionReportTask scheduled one second
              // later on the executor in ActivityHolder.fallbackRef.
              if (enterBgCount < 1) {
                  _COROUTINE.a.K(3, "Metrics.BgExp", "onAppInit: never enter bg");
              } else {
                  JSONObject jsonCopy = savedState.getJsonCopy(savedState.useSecondary);
                  ActivityHolder holder = ActivityHolder.instance;
                  BgExceptionReporter reporter = this.monitor.exceptionReporter;
                  ((ScheduledExecutorService) holder.fallbackRef).schedule(new ExceptionReportTask(reporter, jsonCopy), 1L, TimeUnit.SECONDS);
                  _COROUTINE.a.B("Metrics.BgExp", "onAppInit: to report: %s", jsonCopy.toString());
              }
              // Every init path ends by resetting the state and setting initialized, which the
              // foreground path waits for.
              StateManager.instance.resetState();
              this.monitor.initialized = true;
              return;
      }
  }
}
