/*
 * Serializes pending log entries into one JSON array string. It submits that string to the owner's
 * consumer executor as a ReportTask only if reporting is allowed for the owner's context, no
 * report is marked in progress, and logging is enabled by either the handler or the logger flag.
 */
package com.meituan.android.common.unionid.oneid.log;

import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.common.unionid.oneid.util.ReportUtil;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public final class LogFlushTask implements Runnable {
    public final OneIdLogger owner;

    public final CopyOnWriteArrayList logs;

    public final String tag;

    public final boolean immediate;

    public LogFlushTask(OneIdLogger owner, CopyOnWriteArrayList logs, String tag, boolean immediate) {
        this.owner = owner;
        this.logs = logs;
        this.tag = tag;
        this.immediate = immediate;
    }

    @Override
    public final void run() {
        // A null or empty list ends the run with nothing scheduled.
        if (logs == null || logs.size() == 0) {
            return;
        }
        JSONArray arr = new JSONArray(logs);
        // Any throwable, such as a rejected execute, is swallowed, and these entries are dropped.
        try {
            String content = arr.toString();
            if (ReportUtil.canReport((android.content.Context) owner.appContext) && !OneIdLogger.reportInProgress
                    && (OneIdHandler.getInstance((android.content.Context) owner.appContext).isEnableLog() || OneIdLogger.enabled)) {
                ((java.util.concurrent.ExecutorService) owner.consumerExecutor).execute(new ReportTask(owner, content, tag, immediate));
            }
        } catch (Throwable ignored) {
        }
    }
}
