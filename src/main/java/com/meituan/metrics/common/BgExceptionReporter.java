/*
 * Records background exceptions into the shared state from StateManager and turns stored
 * timestamps into readable text for reports. Each recorded exception raises the count and sets the
 * type text and time. A cleared-page exception is sent by a task scheduled one second later, while
 * other types are handed to persistConfig.
 */
package com.meituan.metrics.common;

import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.crashreporter.crash.CrashReporter;
import com.meituan.metrics.ActivityHolder;
import com.meituan.metrics.ExceptionReportTask;
import com.meituan.metrics.util.TimeUtil;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BgExceptionReporter {
  public static final BgExceptionReporter INSTANCE = new BgExceptionReporter();

  public static void formatTimestamps(JSONObject object) {
    // Replaces each of the three time fields with its formatted string, leaving fields that are
    // missing or -1 as they are. Any error is logged and stops the remaining conversions, but
    // fields already converted stay converted.
    try {
      String bgTimeKey = com.huawei.hms.adapter.a.g(13);
      String extraTimeKey = com.huawei.hms.adapter.a.g(21);
      String exceptionTimeKey = com.huawei.hms.adapter.a.g(20);
      long bgTime = object.optLong(bgTimeKey, -1);
      long extraTime = object.optLong(extraTimeKey, -1);
      long exceptionTime = object.optLong(exceptionTimeKey, -1);
      if (bgTime != -1) {
        String str = TimeUtil.formatDateTime(bgTime);
        object.remove(bgTimeKey);
        object.put(bgTimeKey, str);
      }
      if (extraTime != -1) {
        String str2 = TimeUtil.formatDateTime(extraTime);
        object.remove(com.huawei.hms.adapter.a.g(21));
        object.put(extraTimeKey, str2);
      }
      if (exceptionTime != -1) {
        String str3 = TimeUtil.formatDateTime(exceptionTime);
        object.remove(com.huawei.hms.adapter.a.g(20));
        object.put(exceptionTimeKey, str3);
      }
    } catch (Throwable e) {
      _COROUTINE.a.K(3, "Metrics.BgExp", "beforeReport exception " + e.getMessage());
    }
  }

  public final void onException(int type, long time) {
    // Exceptions are recorded only while in the background; a cleared page (type 5) is found on
    // the return to the foreground.
    if (AppBus.inBackground || type == 5) {
      CrashReporter state = StateManager.instance.getState();
      // A missing count starts from 0, so the first exception stores 1.
      long count = state.optLong2(22, 0);
      _COROUTINE.a.B("Metrics.BgExp", "onException: typeStr %s", com.huawei.hms.adapter.a.z(type));
      state.putValue(22, count + 1);
      state.putValue(18, com.huawei.hms.adapter.a.z(type));
      state.putValue(20, time);
      // Type 5 is sent from here, one second later on the executor in ActivityHolder.fallbackRef.
      if (type == 5) {
        state.scheduleDelayedTask();
        ActivityHolder holder = ActivityHolder.instance;
        JSONObject object = state.getJsonCopy(false);
        BgExceptionReporter reporter = BgExceptionMonitor.INSTANCE.exceptionReporter;
        ((ScheduledExecutorService) holder.fallbackRef).schedule(new ExceptionReportTask(reporter, object), 1L, TimeUnit.SECONDS);
      } else {
        state.persistConfig();
      }
    }
  }
}
