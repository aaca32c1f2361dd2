/*
 * Runs one deferred report chosen by mode: modes 0 to 3 cast target to MainProcessKiteflyApi and
 * increment a counter picked from level, and any other mode casts target to PushSubscription and
 * sends a connection error to its callback. The target must match the mode, or run() throws
 * ClassCastException.
 */
package com.meituan.android.common.kitefly;

import com.dianping.sharkpush.PushSubscription;

import java.io.Serializable;

public final class DelayedReportTask implements Runnable {
    // Selects the kind of report performed in run()
    public final int mode;
    public final Object target;
    public final int level;
    public final int count;

    public DelayedReportTask(MainProcessKiteflyApi reporter, int level, int count, Serializable extra, int mode) {
        this.mode = mode;
        this.target = reporter;
        this.level = level;
        this.count = count;
    }

    public DelayedReportTask(Object target, int level, int count, int mode) {
        this.mode = mode;
        this.target = target;
        this.level = level;
        this.count = count;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Level 0, 1 and 100 pick loseRTCount, loseNRTCount and loseVIPCount, and any other
            // level yields None; count is passed as addCount's category argument.
            case 0: {
                ((MainProcessKiteflyApi) target).addCount(count, level != 0 ? level != 1 ? level != 100 ? "None" : "loseVIPCount" : "loseNRTCount" : "loseRTCount");
                return;
            }
            case 1: {
                ((MainProcessKiteflyApi) target).addCount(count, level != 0 ? "nrtLogTooLarge" : "rtLogTooLarge");
                return;
            }
            case 2: {
                ((MainProcessKiteflyApi) target).addCount(count, level != 0 ? level != 1 ? level != 100 ? "None" : "vipConsumerReceive" : "nrtConsumerReceive" : "rtConsumerReceive");
                return;
            }
            // Only level 100 counts vip2DBCount; every other level counts save2DBCount.
            case 3: {
                ((MainProcessKiteflyApi) target).addCount(count, level != 100 ? "save2DBCount" : "vip2DBCount");
                return;
            }
            // level becomes onError's first argument and count is appended to the message text.
            default: {
                PushSubscription subscription = (PushSubscription) target;
                subscription.callback.onError(level, subscription.command, "Server connection error\uff0c retry after " + count);
            }
        }
    }
}
