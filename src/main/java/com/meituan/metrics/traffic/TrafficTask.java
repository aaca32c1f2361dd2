/*
 * A runnable whose behavior depends on its type and the owner it was built with: type 0 prunes a
 * TrafficRecordManager's request records, type 1 starts trace capture once on a
 * TrafficTraceMainManager, and every other type drives a TrafficTraceSubManager's trace pipeline.
 * The owner is cast to the class matching the type, so pairing a type with another owner class
 * throws ClassCastException when the task runs.
 */
package com.meituan.metrics.traffic;

import android.content.Context;

import com.dianping.networklog.Logan;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.AppBusHolder;
import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.android.common.metricx.helpers.SyncBackgroundListener;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.meituan.serviceloader.TraceStateStore;

import java.util.ArrayList;

public final class TrafficTask implements Runnable {
    public final int taskType;
    public final BackgroundListener owner;

    public TrafficTask(BackgroundListener owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // Worked example: a record started 31 minutes ago gives 1,860,000 ms elapsed,
                // which meets the 1,800,000 ms limit, so its id is collected for removal.
                long currentTime = System.currentTimeMillis();
                ArrayList<Integer> needRemoveIds = new ArrayList<>();
                for (Integer hashcode : ((TrafficRecordManager) this.owner).requestRecords.keySet()) {
                    // get can return null if the entry was removed after iteration reached its
                    // key, hence the null check below.
                    TrafficRecord record = ((TrafficRecordManager) this.owner).requestRecords.get(hashcode);
                    // 清理超过30min请求的记录，防止占用大量内存
                    if (record != null && currentTime - record.startTime >= 30 * 60 * 1000) {
                        needRemoveIds.add(hashcode);
                        // 记录一下长连接的流量
                        if (((TrafficRecordManager) this.owner).enabled.get() && (record.requestBodySize + record.requestHeaderSize > 0)) {
                            Context mainContext = (Context) MetricsContextHolder.getInstance().context;
                            TrafficInterceptedManager.instance.handleNewRecord(mainContext, record, 1000);
                        }
                    }
                }
                for (Integer id : needRemoveIds) {
                    ((TrafficRecordManager) this.owner).requestRecords.remove(id);
                }
                return;
            case 1:
                // collectTriggered is static, so once it is set below, later type-1 runs skip the
                // save.
                if (!TrafficTraceMainManager.collectTriggered) {
                    // The threshold is divided by 1024 twice to print it in MB, e.g. 209,715,200
                    // becomes 200.
                    Logan.w("TrafficTraceMainManager onConfigChanged 当日流量消耗超过阈值" + TrafficTraceMainManager.collectThreshold / 1024 / 1024 + "MB，开始抓trace", 3);
                    MetricxLogs.getInstance().d("TrafficTraceMainManager", "onConfigChanged 当日流量消耗超过阈值", TrafficTraceMainManager.collectThreshold / 1024 / 1024, "MB，开始抓trace");
                    ((TrafficTraceMainManager) this.owner).triggerSaveTrace("triggerSaveTraceOnMainWhenConfigChanged");
                    TrafficTraceMainManager.collectTriggered = true;
                    return;
                }
                return;
            default:
                TrafficTraceSubManager subManager = (TrafficTraceSubManager) this.owner;
                subManager.getClass();
                String day = TimeUtil.currentSysDate();
                // Work continues unless today's P0 mark exists and the over-1G alarm threshold is
                // negative; when both hold, the sub-process stops all trace work.
                if (!TraceStateStore.isMarked("P0", day) || TrafficTraceMainManager.INSTANCE.getOver1GAlarmThreshold() >= 0) {
                    // Once collecting, each run just saves the traces again.
                    if (subManager.collecting) {
                        MetricxLogs.getInstance().d("TrafficTraceSubManager", "handleTracePipeline 子进程保存一次trace");
                        TraceStateStore.saveTraces(TrafficTraceSubManager.traces);
                        return;
                    } else if (subManager.collecting = TraceStateStore.isMarked("Collect", day)) {
                        Logan.w("TrafficTraceSubManager handleTracePipeline 主进程已开始抓trace，子进程也开启抓trace", 3);
                        MetricxLogs.getInstance().d("TrafficTraceSubManager", "handleTracePipeline 主进程已开始抓trace，子进程也开启抓trace");
                        TraceStateStore.startTraces(TrafficTraceSubManager.traces);
                        return;
                    } else {
                        MetricxLogs.getInstance().d("TrafficTraceSubManager", "handleTracePipeline 主进程未开始抓trace，子进程不开启抓trace");
                        return;
                    }
                } else {
                    // Shutdown: stop the traces, unregister from the background listener list
                    // matching the listener kind, and cancel the task so no further runs occur.
                    TraceStateStore.stopTraces(TrafficTraceSubManager.traces, day, false);
                    AppBus bus = AppBusHolder.bus;
                    bus.getClass();
                    if ((Object) subManager instanceof SyncBackgroundListener) {
                        ((java.util.Collection) bus.syncBackgroundListeners).remove(subManager);
                    } else {
                        ((java.util.Collection) bus.backgroundListeners).remove(subManager);
                    }
                    TrafficRecordManager.scheduler.cancel(subManager.task);
                    Logan.w("TrafficTraceSubManager handleTracePipeline 超过1G上报功能没开且P0告警后，子进程结束所有工作", 3);
                    MetricxLogs.getInstance().d("TrafficTraceSubManager", "handleTracePipeline 超过1G上报功能没开且P0告警后，子进程结束所有工作");
                    return;
                }
        }
    }
}
