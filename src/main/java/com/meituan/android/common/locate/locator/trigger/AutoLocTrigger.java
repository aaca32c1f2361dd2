/*
 * Schedules periodic automatic locating through a job object. start builds the job with the
 * current interval and a TaskRunnable of code 29, onStop disarms it, and locate-config changes
 * retune its interval from preferences.
 */
package com.meituan.android.common.locate.locator.trigger;

import android.content.SharedPreferences;

import androidx.compose.foundation.layout.I;

import com.meituan.android.common.locate.MultiMessageHandler;
import com.meituan.android.common.locate.api.LocateStatistics;
import com.meituan.android.common.locate.reporter.ConfigChangeListener;
import com.meituan.android.common.locate.util.LogUtils;

public final class AutoLocTrigger implements Trigger, ConfigChangeListener {

  public TriggerManager trigger;
  public long intervalMillis;
  public I autoLocJob;
  public SharedPreferences prefs;

  @Override
  public void onCollectConfigChange() {
  }

  @Override
  public void onLocateConfigChange() {
    // The preference is in minutes with a default of 15, which gives 15 * 60 * 1000 = 900000 ms;
    // the long literal makes the last multiplication a long one.
    long newIntervalMillis =
        prefs.getInt("auto_loc_interval", 15) * 60 * 1000L;
    // Only a changed interval is logged, reported and pushed into the running job's a field.
    if (intervalMillis != newIntervalMillis) {
      intervalMillis = newIntervalMillis;
      LogUtils.d("AutoLocTrigger new autoloc interval is : "
          + intervalMillis);
      LocateStatistics.report("AutoLocTrigger_onLocateConfigChange_sdk");
      autoLocJob.a = newIntervalMillis;
    }
  }

  @Override
  public void onTrackConfigChange() {
  }

  @Override
  public void start() {
    autoLocJob = new I();
    autoLocJob.a = intervalMillis;
    autoLocJob.c = new TaskRunnable(29, this);
    LogUtils.d("AutoLocTrigger autoloc job start");
    autoLocJob.b = true;
    autoLocJob.a(autoLocJob.a);
  }

  @Override
  public void onStop() {
    LogUtils.d("AutoLocTrigger autoloc job stop");
    // Does nothing if start never ran; otherwise it clears b and drops pending messages with what
    // 1 from the job's handler.
    if (autoLocJob != null) {
      autoLocJob.b = false;
      ((MultiMessageHandler) autoLocJob.d).removeMessages(1);
    }
  }
}
