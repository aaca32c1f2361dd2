/*
 * Runnable whose branch is fixed by mode at construction. Mode 0 acts on an intent with the locate
 * reporter action: it starts the CollectorFileManager worker and schedules that manager's send and
 * upload work, each only once. Mode 1 starts the intent as a service. Any other mode passes the
 * context and intent to PushMessageHandler.b.
 */
package com.sankuai.meituan.location.collector.reporter;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.common.locate.util.LogUtils;
import com.sankuai.meituan.location.collector.io.CollectorFileManager;
import com.xiaomi.mipush.sdk.PushMessageHandler;

public final class ReporterTask implements Runnable {
    public final Context context;
    public final Intent intent;
    // Selects which task run() performs.
    public final int mode;

    public ReporterTask(Context context, Intent intent, int mode) {
        this.mode = mode;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // A null intent or null action fails this equals check, so the branch does nothing
                // and getAction is never called on null.
                if (context != null && "com.meituan.android.common.locate.reporter".equals(intent != null ? intent.getAction() : null)) {
                    Context appContext = null;
                    // If getApplicationContext throws, the error is logged and appContext stays
                    // null, so no work is started.
                    try {
                        appContext = context.getApplicationContext();
                    } catch (Throwable e) {
                        Class tag = ReporterTask.class;
                        LogUtils.log(tag, e);
                    }
                    if (appContext != null) {
                        LogUtils.d("ReporterAlarmReceiver received");
                        CollectorFileManager.getInstance(appContext).worker.start();
                        CollectorFileManager manager = CollectorFileManager.instance;
                        // The flag is set before schedule runs, so repeated alarms schedule each
                        // kind of work at most once per CollectorFileManager.instance.
                        if (!manager.sendScheduled) {
                            manager.sendScheduled = true;
                            // false and true pick the two kinds of schedule, tracked by the
                            // sendScheduled and uploadScheduled flags.
                            manager.schedule(false);
                        }
                        CollectorFileManager uploadManager = CollectorFileManager.instance;
                        if (!uploadManager.uploadScheduled) {
                            uploadManager.uploadScheduled = true;
                            uploadManager.schedule(true);
                        }
                    }
                }
                return;
            case 1:
                try {
                    // A failure to start the service is logged by its message rather than thrown
                    // out of run.
                    this.context.startService(this.intent);
                } catch (Exception e) {
                    com.xiaomi.channel.commonutils.logger.a.d(e.getMessage());
                }
                return;
            default:
                PushMessageHandler.b(this.context, this.intent);
                return;
        }
    }
}
