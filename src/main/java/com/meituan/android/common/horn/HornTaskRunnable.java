/*
 * Runs one background job chosen by taskType. Type 0 walks HornRegistry.pollStates and asks each
 * key's HornPollState whether it is due. When HornConfigManager.retryPending is set, each due
 * key's FetchTrigger is called directly with an empty map. Otherwise the due keys are collected
 * and sent as one "batch_poll" request. Type 1 stops the foreground location collector, and any
 * other value starts a oneid session.
 */
package com.meituan.android.common.horn;

import android.content.Context;

import com.meituan.android.common.locate.reporter.ChannelUsage;
import com.meituan.android.common.locate.reporter.ReportSwitch;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.unionid.oneid.DeviceSessionProvider;
import com.sankuai.meituan.location.collector.LocationCollector;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 按 taskType 执行的后台任务：
 * 0 → Horn 轮询：retryPending 时直接触发各 key 的 FetchTrigger 回调，否则发送 batch_poll 请求；
 * 1 → 停止定位信息的前台采集；
 * 其他 → 启动 oneid 会话。
 */
public final class HornTaskRunnable implements Runnable {

  public final int taskType;
  public final Context context;

  public HornTaskRunnable(Context context, int taskType) {
    this.taskType = taskType;
    this.context = context;
  }

  @Override
  public final void run() {
    switch (taskType) {
      case 0:
        try {
          boolean handled = false;
          if (HornConfigManager.retryPending) {
            handled = true; // 拦截，不发送 batch_poll
            // 直接对需要轮询的 key 触发已注册的 callback
            for (Map.Entry<String, HornPollState> entry : HornRegistry.pollStates.entrySet()) {
              HornPollState entry2 = entry.getValue();
              try {
                // shouldPoll advances the key's counter, so every call counts as one cycle: with
                // interval 3 it returns false, false, then true and resets to 0.
                if (!entry2.shouldPoll()) {
                  continue;
                }
                FetchTrigger callback = entry2.callback;
                if (callback != null) {
                  callback.trigger(entry2.key, new HashMap<>());
                }
              } catch (Throwable t) {
                t.printStackTrace();
              }
            }
          }
          if (!handled) {
            // 未启用 retry pending：走正常 batch_poll 流程
            HashSet<String> pendingKeys = new HashSet<>();
            // The map is locked while counters advance, and the request is built only after the
            // lock is released.
            synchronized (HornRegistry.pollStates) {
              for (Map.Entry<String, HornPollState> entry : HornRegistry.pollStates.entrySet()) {
                final HornPollState entry2 = entry.getValue();
                boolean result = false;
                try {
                  result = entry2.shouldPoll();
                } catch (Throwable t) {
                  if (HornConfig.debug) t.printStackTrace();
                }
                if (result) pendingKeys.add(entry.getKey());
              }
            }
            if (HornConfig.debug) System.out.println("HornDebug>>发送请求 batch_poll " + pendingKeys);
            // The request is sent even when no key is due, in which case the key set is empty.
            HornConfigManager.getInstance(context).processRequest(HornKeyReporter.buildRequest(pendingKeys, "batch_poll"));
          }
        } catch (Throwable t) {
          if (HornConfig.debug) t.printStackTrace();
        }
        return;
      case 1:
        try {
          ChannelUsage reporter = ChannelUsage.getInstance(this.context);
          if (reporter != null) {
            LogUtils.d("LocationInfoReporter stopCollectForground");
            // Stopping the collector and clearing foregroundCollecting happen under the reporter's
            // lock, so they change together.
            synchronized (reporter) {
              LocationCollector.stopCollector();
              reporter.foregroundCollecting = false;
            }
          }
        } catch (Exception e) {
          LogUtils.log(ReportSwitch.class, e);
        }
        return;
      default: {
        DeviceSessionProvider.startSession(this.context);
        return;
      }
    }
  }
}
