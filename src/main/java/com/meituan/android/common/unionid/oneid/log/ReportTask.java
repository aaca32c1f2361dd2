/*
 * Builds one tagged log record and reports it under a cap whose count and last report time live in
 * the shared cache storage. OneIdLogger's static reportInProgress flag is the gate, and a set flag
 * ends the run at once. When checkNaturalDayRefresh accepts the stored last report time, the flag
 * is cleared and the count is zeroed. Otherwise the flag is set when the stored count exceeds 200.
 * The count and time advance only in the first branch at the end.
 */
package com.meituan.android.common.unionid.oneid.log;

import android.util.Pair;

import androidx.media3.common.O;

import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.unionid.oneid.DeviceSessionProvider;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.android.common.unionid.oneid.oaid.OaidManager;
import com.meituan.android.common.unionid.oneid.util.AppUtil;

import java.util.HashMap;

public final class ReportTask implements Runnable {
    public final OneIdLogger owner;

    public final String logName;

    public final String tag;

    public final boolean immediate;

    public ReportTask(OneIdLogger owner, String logName, String tag, boolean immediate) {
        this.owner = owner;

        this.logName = logName;

        this.tag = tag;

        this.immediate = immediate;
    }

    @Override
    public final void run() {
        if (OneIdLogger.reportInProgress) {
            return;
        }

        OneIdCache.getInstance((android.content.Context) owner.appContext);
        boolean isDiffDay = AppUtil.checkNaturalDayRefresh(OneIdCache.storage.getLong("last_report_time", 0L));
        int logCount = 0;
        // A new day resets the counter; otherwise reporting stops once more than 200 logs were sent.
        if (isDiffDay) {
            OneIdLogger.reportInProgress = false;
            OneIdCache.getInstance((android.content.Context) owner.appContext);
            OneIdCache.storage.setInteger("log_report_count", 0);
        } else {
            OneIdLogger.reportInProgress = AppUtil.isExceedReportCount((android.content.Context) owner.appContext);
            OneIdCache.getInstance((android.content.Context) owner.appContext);
            logCount = OneIdCache.storage.getInteger("log_report_count", 0);
            // With a stored count of 200 the run still reports and stores 201. The next run
            // without a reset reads 201, sets the flag and returns.
            if (logCount > 200) {
                OneIdLogger.reportInProgress = true;
            } else {
                OneIdLogger.reportInProgress = false;
            }
        }

        if (OneIdLogger.reportInProgress) {
            return;
        }

        HashMap optional = O.n("unionidVersion", "2.0.16");
        optional.put("local_id", AppUtil.getLocalId((android.content.Context) owner.appContext));
        optional.put("uuid_session_id", DeviceSessionProvider.getSessionId((android.content.Context) owner.appContext));
        optional.put("isLimitAdTrackingEnabled", OaidManager.getInstance().isLimitAdTrackingEnabled());
        optional.put("harmonyOSVersion", OaidManager.getInstance().getHarmonyOsVersion());
        // When this task comes from LogFlushTask, logName is the JSON array text of the pending
        // entries.
        Log log = new Log.Builder(logName).optional(optional).tag(tag).reportChannel("data-sdk-uuid-log").lv4LocalStatus(true).build();
        // Only this branch counts toward the cap. Otherwise the record is kept in the owner's
        // crashInfoProviders list, paired with immediate, and the count and time stay unchanged.
        if (com.meituan.android.common.babel.a.b) {
            if (immediate) {
                com.meituan.android.common.babel.a.h(log);
            } else {
                com.meituan.android.common.babel.a.f(log);
            }
            OneIdCache.getInstance((android.content.Context) owner.appContext);
            OneIdCache.storage.setInteger("log_report_count", logCount + 1);
            OneIdCache.getInstance((android.content.Context) owner.appContext);
            long current = System.currentTimeMillis();
            // This time is what the next run passes to checkNaturalDayRefresh to decide whether
            // the count is reset.
            OneIdCache.storage.setLong("last_report_time", current);
        } else {
            ((java.util.List) owner.crashInfoProviders).add(new Pair<Boolean, Log>(immediate, log));
        }
    }
}
