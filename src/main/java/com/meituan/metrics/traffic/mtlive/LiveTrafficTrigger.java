/*
 * Decides whether a live-stream traffic event should produce a report, with mode choosing between
 * a duration-and-bytes threshold check and per-event accumulation. f1 reads the record, snapshot,
 * current stats and stats list from the event and returns false if any of them, or the app
 * context, is missing. On a match it writes a label and counts into the O0 held in event.b. The
 * default mode changes the shared snapshot and list entries in place, so each call builds on
 * earlier ones.
 */
package com.meituan.metrics.traffic.mtlive;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.animation.core.H0;
import androidx.compose.animation.core.O0;
import androidx.compose.ui.text.p;

import com.meituan.android.common.metricx.helpers.AppBusHolder;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.LiveTrafficStats;
import com.meituan.metrics.util.TrafficSnapshot;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.common.utils.NumberUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveTrafficTrigger extends H0 {

    /**
     * mode mode == 0 触发实时DurationMinBytes大盘
     * 其他 mode 触发实时流量大盘上报
     */
    public final int mode;

    /**
     * mode is fixed at construction and selects the branch f1 takes.
     */
    public LiveTrafficTrigger(int mode) {
        super(5, false);
        this.mode = mode;
    }

    /**
     * Public thresholds read by f1; both start at 0, so the mode 0 check then passes for any
     * non-negative sums.
     */
    public long minDuration;
    public long minBytes;

    @Override
    public final boolean f1(p event) {
        switch (mode) {
            case 0: {
                final TrafficRecord record = (TrafficRecord) event.e;

                final TrafficSnapshot snapshot = (TrafficSnapshot) event.f;
                final LiveTrafficStats liveTrafficStats = (LiveTrafficStats) event.c_3;
                final CopyOnWriteArrayList<LiveTrafficStats> trafficStatsList =
                        (CopyOnWriteArrayList<LiveTrafficStats>) event.d;
                Context context = (Context) MetricsContextHolder.getInstance().context;

                // Any missing input ends the check with false before anything is summed.
                if (record == null || liveTrafficStats == null || trafficStatsList == null
                        || snapshot == null || context == null) {
                    return false;
                }

                long totalDuration = 0;// 所有码率加起来的时长
                long videoBytes = 0;// 所有码率加起来的流量
                // Null entries are skipped; for example, durations 40000 and 30000 with byte
                // totals 600000 and 500000 sum to 70000 and 1100000.
                for (LiveTrafficStats stats : trafficStatsList) {
                    if (stats == null) {
                        continue;
                    }
                    totalDuration = totalDuration + stats.duration;
                    videoBytes = videoBytes + stats.backgroundTotal + stats.foregroundTotal;
                }

                // Both thresholds must be reached, inclusively; with minDuration 60000 and
                // minBytes 1000000 the sums above pass. True is returned even when event.b holds
                // no O0 to fill in.
                if (totalDuration >= minDuration && videoBytes >= minBytes) {
                    O0 e = (O0) event.b;

                    if (e != null) {
                        e.d = "DURATION_NETSTAT";
                        // c receives the threshold rather than the summed duration, while b
                        // receives the summed bytes.
                        e.c = minDuration;
                        e.b = videoBytes;
                    }

                    return true;
                }
                break;
            }
            // 触发实时流量大盘上报
            default: {

                final TrafficRecord record = (TrafficRecord) event.e;

                final TrafficSnapshot snapshot = (TrafficSnapshot) event.f;
                final LiveTrafficStats liveTrafficStats = (LiveTrafficStats) event.c_3;
                final CopyOnWriteArrayList<LiveTrafficStats> trafficStatsList
                        = (CopyOnWriteArrayList<LiveTrafficStats>) event.d;
                Context context = (Context) MetricsContextHolder.getInstance().context;

                if (record == null || liveTrafficStats == null || trafficStatsList == null
                        || snapshot == null || context == null) {
                    return false;
                }

                // On every valid event the record's bytes are added to the shared snapshot, split
                // into Wi-Fi or mobile and into foreground or background.
                snapshot.rxBytes += record.rxBytes;
                snapshot.txBytes += record.txBytes;
                long bytes = record.rxBytes + record.txBytes;
                snapshot.total += bytes;

                if (NetworkUtils.isWifiConnected((Context) MetricsContextHolder.getInstance().context)) {
                    snapshot.wifiBytes += bytes;
                } else {
                    snapshot.mobileBytes += bytes;
                }

                boolean foreground = !com.meituan.android.common.metricx.helpers.AppBus.inBackground;
                if (foreground) {
                    snapshot.foregroundBytes += bytes;
                } else {
                    snapshot.backgroundBytes += bytes;
                }

                // Because LiveTrafficStats.equals matches any instance, contains is true whenever
                // the list holds a non-null entry, and the loop below takes the first non-null
                // entry.
                if (trafficStatsList.contains(liveTrafficStats)) {
                    LiveTrafficStats cachedStats = null;
                    for (LiveTrafficStats v : trafficStatsList) {
                        if (v != null && v.equals(liveTrafficStats)) {
                            cachedStats = v;
                            break;
                        }
                    }
                    // 没缓存则跳过
                    if (cachedStats == null) {
                        return false;
                    }
                    // Only bytes sent over a mobile network feed the per-stream totals; on Wi-Fi
                    // the entry's timing still advances but its byte counts do not.
                    if (!NetworkUtils.isWifiConnected(context)) {
                        if (foreground) {
                            cachedStats.foregroundTotal += bytes;
                        } else {
                            cachedStats.backgroundTotal += bytes;
                        }
                    }
                    cachedStats.lastTime = System.currentTimeMillis();
                    // Duration is wall-clock time since the entry started; for example, a start at
                    // 1000 and an update at 61000 give 60000.
                    cachedStats.duration = cachedStats.lastTime - cachedStats.startTime;
                } else {
                    // 开始一次新的流量统计
                    LiveTrafficStats stats = new LiveTrafficStats();
                    // A new entry keeps duration 0 and lastTime 0 until a later event updates it.
                    stats.startTime = System.currentTimeMillis();

                    if (!NetworkUtils.isWifiConnected(context)) {
                        if (foreground) {
                            stats.foregroundTotal = bytes;
                        } else {
                            stats.backgroundTotal = bytes;
                        }
                    }
                    trafficStatsList.add(stats);
                }
                // An empty list, as judged by NumberUtils.isEmpty, or a missing O0 in event.b
                // skips the threshold scan.
                if (NumberUtils.isEmpty(trafficStatsList)) {
                } else if (((O0) event.b) == null) {
                } else {
                    // traffic sums background bytes and totalTraffic sums all bytes, both
                    // accumulating over the list in order.
                    long traffic = 0, totalTraffic = 0;
                    // 检查是否需要调整上报流量
                    for (LiveTrafficStats liveTrafficStat : trafficStatsList) {
                        // Null entries are skipped; every other entry adds to the sums.
                        if (liveTrafficStat == null) {
                            continue;
                        }
                        traffic += liveTrafficStat.backgroundTotal;
                        totalTraffic += liveTrafficStat.backgroundTotal + liveTrafficStat.foregroundTotal;
                        // 后台播放.
                        if (traffic > minBytes) {
                            // Both checks run after each entry, so a later entry overwrites an
                            // earlier label; TOTAL_NETSTAT is written after BG_NETSTAT and wins
                            // when both pass.
                            O0 e = (O0) event.b;
                            e.d = "BG_NETSTAT";
                            e.b = traffic;
                            e.c = traffic;
                        }
                        // totalTraffic is compared against minDuration. With minBytes 100,
                        // minDuration 500 and entries (bg 80, fg 300) then (bg 50, fg 200), the
                        // first entry's sums of 80 and 380 pass neither check; after the second,
                        // 130 sets BG_NETSTAT and then 630 sets TOTAL_NETSTAT, leaving b and c at
                        // 630.
                        if (totalTraffic > minDuration) {
                            O0 e = (O0) event.b;
                            e.d = "TOTAL_NETSTAT";
                            e.b = totalTraffic;
                            e.c = totalTraffic;
                        }
                    }

                    // d is not cleared beforehand, so a label left by an earlier call also makes
                    // this return true; d must hold a String or null for the cast to succeed.
                    return !TextUtils.isEmpty((String) ((O0) event.b).d);
                }
            }
            break;
        }
        // Reached when the mode 0 thresholds are not met, or when the default mode skips its
        // threshold scan.
        return false;
    }
}
