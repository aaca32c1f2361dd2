/*
 * Runnable with two modes chosen by type: 0 runs setup once, and any other value runs one polling
 * step. Setup restores totals and trace records from storage, then schedules a type-1 task every
 * 32000 ms. Each poll, while the context check is true and the total is below the limit, takes a
 * traffic snapshot and adds the positive difference from the baseline to the totals. It also
 * appends a trace record for every run of more than 10 MiB and persists the totals. Reaching the
 * limit sends an ordered broadcast. When the check turns false after a background period, the
 * manager is reset.
 */
package com.meituan.metrics.traffic;

import android.content.Context;
import android.content.Intent;

import com.dianping.networklog.Logan;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.TrafficSnapshot;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.location.collector.utils.TrafficStatsUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public final class BgSysTrafficTask implements Runnable {
    /**
     * 0 selects setup; every other value selects the polling step.
     */
    public final int type;
    public final BgSysTrafficManager manager;
    public BgSysTrafficTask(BgSysTrafficManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                //收集总流量
                BgSysTrafficManager bgSysTrafficManager = manager;
                try {
                    try {
                        // When the check on the context is true at setup, the start time is
                        // restored or initialised and every registered tracer is switched on.
                        if (kotlin.math.b.s(bgSysTrafficManager.context)) {
                            BgSysTrafficManager.initBgStartTime(bgSysTrafficManager);
                            BgSysTrafficManager.updateTracers(true);
                        }
                        // The returned object is kept in locker, so the finally block can release
                        // it even if a later step throws.
                        bgSysTrafficManager.locker = com.xiaomi.mipush.sdk.B.n(bgSysTrafficManager.context);
                        // The poll reads every snapshot through snapshotStore, so it must be
                        // created before the repeating task is scheduled.
                        bgSysTrafficManager.snapshotStore = TrafficStatsUtils.createTrafficStats(bgSysTrafficManager.context);
                        // Each total falls back to 0 when there is no storage or no saved value.
                        bgSysTrafficManager.totalBgMobileBytes = bgSysTrafficManager.storage != null ? bgSysTrafficManager.storage.getLong("metrics_bg_sys_traffic_new", 0L) : 0L;
                        bgSysTrafficManager.totalTxBgMobileBytes = bgSysTrafficManager.storage != null ? bgSysTrafficManager.storage.getLong("metrics_bg_sys_traffic_tx_new", 0L) : 0L;
                        bgSysTrafficManager.totalRxBgMobileBytes = bgSysTrafficManager.storage != null ? bgSysTrafficManager.storage.getLong("metrics_bg_sys_traffic_rx_new", 0L) : 0L;
                        BgSysTrafficManager.loadTraceFromStorage(bgSysTrafficManager);
                        Logan.w("TrafficBgSysManager获取到进程锁的进程" + ProcessUtils.getCurrentProcessName() + "totalBgMobileBytes" + bgSysTrafficManager.totalBgMobileBytes +
                                "totalTxBgMobileBytes" + bgSysTrafficManager.totalTxBgMobileBytes + "totalRxBgMobileBytes" + bgSysTrafficManager.totalRxBgMobileBytes,3);
                        // Scheduled last, so the first poll, which runs with zero delay, already
                        // sees the restored totals and trace list.
                        TrafficRecordManager.scheduler.scheduleRepeating(new BgSysTrafficTask(bgSysTrafficManager, 1), 0, 32000, "allProcessBg");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } finally {
                     // 释放进程锁
                        if (bgSysTrafficManager.locker != null) {
                            bgSysTrafficManager.locker.o();
                        }
                }
                break;
            default:
                final BgSysTrafficManager bgSysTrafficManager1 = this.manager;
                final boolean isBg = kotlin.math.b.s(bgSysTrafficManager1.context);
                MetricxLogs.getLogger().logFormat("TrafficBgSysManager", new Object[]{"updateSystemTrafficLoop 开始轮询 isBg:", isBg, "，totalBgMobileBytes:", Long.valueOf(bgSysTrafficManager1.totalBgMobileBytes), "，totalBgTrafficLimit:", Long.valueOf(bgSysTrafficManager1.bgTrafficLimit)});
                com.dianping.networklog.Logan.w("TrafficBgSysManager" + "开始轮询了: isBg" + isBg + "totalBgMobileBytes: "+ bgSysTrafficManager1.totalBgMobileBytes + " totalBgTrafficLimit: " +bgSysTrafficManager1.bgTrafficLimit,3);
                if (isBg) {
                    bgSysTrafficManager1.inBackground = true;
                    // Once the total reaches the limit, background polls do nothing more: no
                    // snapshot and no persistence until a reset zeroes the total.
                    if (bgSysTrafficManager1.totalBgMobileBytes < bgSysTrafficManager1.bgTrafficLimit) {
                        MetricxLogs.getLogger().logFormat("TrafficBgSysManager", new Object[]{"updateSystemTrafficLoop 处于后台了"});
                        com.dianping.networklog.Logan.w("TrafficBgSysManager" + "处于后台 开始轮询计算",3);
                        // First counting poll of a background period: fixes the start time only if
                        // it is still unset, then broadcasts "enableTrace" once.
                        if (!bgSysTrafficManager1.traceEnabled) {
                            if (bgSysTrafficManager1.bgStartTime == 0) {
                                BgSysTrafficManager.initBgStartTime(bgSysTrafficManager1);
                            }
                            bgSysTrafficManager1.sendTypeBroadcast("enableTrace");
                            bgSysTrafficManager1.traceEnabled = true;
                        }
                        // The first snapshot is only a baseline, so counting starts at the
                        // following poll, 32 seconds later.
                        if (bgSysTrafficManager1.startSnapshot == null) {
                            bgSysTrafficManager1.startSnapshot = new TrafficSnapshot();
                            bgSysTrafficManager1.snapshotStore.processStats(bgSysTrafficManager1.startSnapshot, true);
                        } else {
                            MetricxLogs.getLogger().logFormat("TrafficBgSysManager", new Object[]{"calculateBgMobileBytes 轮询系统的开始点，流量详情:", bgSysTrafficManager1.startSnapshot});
                            com.dianping.networklog.Logan.w("TrafficBgSysManager" + "轮询系统的开始点流量详情" + bgSysTrafficManager1.startSnapshot,3);
                            final TrafficSnapshot trafficSnapshot = new TrafficSnapshot();
                            bgSysTrafficManager1.snapshotStore.processStats(trafficSnapshot, true);
                            MetricxLogs.getLogger().logFormat("TrafficBgSysManager", new Object[]{"calculateBgMobileBytes 轮询系统的结束点，流量详情:", trafficSnapshot});
                            com.dianping.networklog.Logan.w("TrafficBgSysManager" + "轮询系统的结束点流量详情" + trafficSnapshot,3);
                            long diffBgMobileBytes  =0L;
                            long diffTxBgMobileBytes=0L;
                            long diffRxBgMobileBytes =0L;
                            // Counted only when both readings are positive and the value has
                            // grown. Example: baseline 5000 and now 12000 adds 7000; now 3000,
                            // after a counter drop, adds 0; a baseline of 0 also adds 0.
                            if (trafficSnapshot.backgroundMobileBytes > 0 && bgSysTrafficManager1.startSnapshot.backgroundMobileBytes > 0) {
                                long temp = trafficSnapshot.backgroundMobileBytes - bgSysTrafficManager1.startSnapshot.backgroundMobileBytes;
                                diffBgMobileBytes = temp > 0? temp : 0L;
                            }
                            if (trafficSnapshot.txBgMobileBytes > 0 && bgSysTrafficManager1.startSnapshot.txBgMobileBytes > 0) {
                                 long temp = trafficSnapshot.txBgMobileBytes - bgSysTrafficManager1.startSnapshot.txBgMobileBytes;
                                 diffTxBgMobileBytes = temp > 0? temp : 0L;
                            }
                            if (trafficSnapshot.rxBgMobileBytes > 0 && bgSysTrafficManager1.startSnapshot.rxBgMobileBytes > 0) {
                                long temp = trafficSnapshot.rxBgMobileBytes - bgSysTrafficManager1.startSnapshot.rxBgMobileBytes;
                                diffRxBgMobileBytes = temp > 0? temp : 0L;
                            }
                            com.dianping.networklog.Logan.w(("TrafficBgSysManager" + "轮询系统diff值，diffBgMobileBytes ") + diffBgMobileBytes + " diffTxBgMobileBytes " + diffTxBgMobileBytes + " diffRxBgMobileBytes " + diffRxBgMobileBytes,3);
                            MetricxLogs.getLogger().logFormat("TrafficBgSysManager", new Object[]{"calculateBgMobileBytes 轮询系统diff值，diffBgMobileBytes:", diffBgMobileBytes, "，diffTxBgMobileBytes:", diffTxBgMobileBytes, "，diffRxBgMobileBytes:", diffRxBgMobileBytes});
                            bgSysTrafficManager1.totalBgMobileBytes += diffBgMobileBytes;
                            bgSysTrafficManager1.totalTxBgMobileBytes += diffTxBgMobileBytes;
                            bgSysTrafficManager1.totalRxBgMobileBytes += diffRxBgMobileBytes;
                            // The first counted poll only sets the trace reference point and adds
                            // no record.
                            if (bgSysTrafficManager1.lastSnapshot == null) {
                                bgSysTrafficManager1.lastSnapshot = trafficSnapshot;
                            } else if ((trafficSnapshot.backgroundMobileBytes - bgSysTrafficManager1.lastSnapshot.backgroundMobileBytes) > 1024 * 1024 * 10) {
                                final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                // A record holds the cumulative totals at this moment, not this
                                // step's difference.
                                hashMap.put("totalBytes", bgSysTrafficManager1.totalBgMobileBytes);
                                hashMap.put("txBytes", bgSysTrafficManager1.totalTxBgMobileBytes);
                                hashMap.put("rxBytes", bgSysTrafficManager1.totalRxBgMobileBytes);
                                hashMap.put("ts", TimeUtil.currentTimeMillis());
                                bgSysTrafficManager1.traceRecords.add(hashMap);
                                bgSysTrafficManager1.sendTypeBroadcast("saveTrace");
                                MetricxLogs.getLogger().logFormat("TrafficBgSysManager", new Object[]{"calculateBgMobileBytes 发送持久化数据广播"});
                                com.dianping.networklog.Logan.w("TrafficBgSysManager" +"发送持久化数据广播 ",3);
                                // Trimming after the append keeps the list at 20 at most: 21
                                // entries become 20 by dropping the oldest.
                                if (bgSysTrafficManager1.traceRecords.size() > 20) {
                                    bgSysTrafficManager1.traceRecords.removeFirst();
                                }
                                final Context context = (Context) MetricsContextHolder.getInstance().context;
                                final LinkedList<Map<String, Object>> traceRecords = bgSysTrafficManager1.traceRecords;
                                // Persists the whole list as JSON through the serializer, so the
                                // next setup can reload it.
                                CIPStorageCenter.instance(context, "metrics_bg_sys_traffic_new", 1).setObject("key_bg_sys_trace", traceRecords, bgSysTrafficManager1.serializer);
                                bgSysTrafficManager1.lastSnapshot = trafficSnapshot;
                            }
                            // The limit is reached: the report broadcast goes out, and
                            // startSnapshot is not moved because later polls skip counting while
                            // the total stays at or above the limit.
                            if (bgSysTrafficManager1.totalBgMobileBytes >= bgSysTrafficManager1.bgTrafficLimit) {
                                final Intent intent = new Intent();
                                intent.putExtra("type", "disableSaveTrace");
                                intent.setAction("bgTraffic");
                                // Sent as an ordered broadcast with a final receiver constructed
                                // with the manager, no permission and initial result code -1.
                                bgSysTrafficManager1.context.sendOrderedBroadcast(intent, null, new androidx.media3.common.util.m(12, bgSysTrafficManager1), null, -1, null, null);
                                MetricxLogs.getLogger().logFormat("TrafficBgSysManager", new Object[]{"calculateBgMobileBytes 数据上报，超过阈值:", bgSysTrafficManager1.bgTrafficLimit, "，轮询系统总流量", bgSysTrafficManager1.totalBgMobileBytes});
                                com.dianping.networklog.Logan.w("TrafficBgSysManager" + "轮询系统总流量达到阈值，数据上报，totalBgMobileBytes " + bgSysTrafficManager1.totalBgMobileBytes + " totalBgTrafficLimit " + bgSysTrafficManager1.bgTrafficLimit,3);
                            } else {
                                // Below the limit, the current snapshot becomes the baseline, so
                                // the next difference covers only the next interval and no bytes
                                // are counted twice.
                                bgSysTrafficManager1.startSnapshot = trafficSnapshot;
                                MetricxLogs.getLogger().logFormat("TrafficBgSysManager", new Object[]{"calculateBgMobileBytes 未达阈值不上报，轮询系统总流量:", bgSysTrafficManager1.totalBgMobileBytes, "，totalTxBgMobileBytes:", bgSysTrafficManager1.totalTxBgMobileBytes, "，totalRxBgMobileBytes:", bgSysTrafficManager1.totalRxBgMobileBytes});
                                com.dianping.networklog.Logan.w("TrafficBgSysManager"+"轮询系统总流量未达阈值，"+"totalBgMobileBytes"+bgSysTrafficManager1.totalBgMobileBytes+" totalTxBgMobileBytes "+bgSysTrafficManager1.totalTxBgMobileBytes+" totalRxBgMobileBytes "+bgSysTrafficManager1.totalRxBgMobileBytes,3);
                            }
                            // Totals are persisted on every counted poll, including the one that
                            // reaches the limit, so a later setup run resumes from them.
                            bgSysTrafficManager1.saveLong(bgSysTrafficManager1.totalBgMobileBytes, "metrics_bg_sys_traffic_new");
                            bgSysTrafficManager1.saveLong(bgSysTrafficManager1.totalTxBgMobileBytes, "metrics_bg_sys_traffic_tx_new");
                            bgSysTrafficManager1.saveLong(bgSysTrafficManager1.totalRxBgMobileBytes, "metrics_bg_sys_traffic_rx_new");
                        }
                    }
                } else if (bgSysTrafficManager1.inBackground) {
                    bgSysTrafficManager1.sendTypeBroadcast("disableCleanResetTrace");
                    bgSysTrafficManager1.resetData();
                    bgSysTrafficManager1.inBackground = false;
                }
                break;
        }
    }
}
