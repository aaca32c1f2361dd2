/*
 * Runnable that performs one startup job chosen by taskType: 0 starts foreground collection
 * through ChannelUsage, and any other value initializes OneId with the stored context.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;

import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.unionid.oneid.OneIdInitializer;

public final class LocationReportTask implements Runnable {
    public final Context context;
    public final int taskType;
    public LocationReportTask(Context context,int taskType ){
        this.taskType = taskType;
        this.context = context;
    }
    @Override
    public final void run() {
        switch(taskType){
            case 0:// foreground collection
                Context context = this.context;
                // Collection errors are caught and logged so the running thread is not stopped; a
                // null ChannelUsage means nothing starts.
                try {
                    ChannelUsage usage = ChannelUsage.getInstance(context);
                    if (usage != null) {
                        LogUtils.d("LocationInfoReporter startCollectForground");
                        usage.startCollectForeground(context);
                    }
                } catch (Exception e) {
                    LogUtils.log(ReportSwitch.class, e);
                }
                break;
            // Only case 0 is guarded, so an exception from OneIdInitializer.init reaches the
            // caller of run.
            default:
                OneIdInitializer.init(this.context);
                break;
        }

    }
}
