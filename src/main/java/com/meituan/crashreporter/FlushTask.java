/*
 * A task whose a() calls reportPending on its crash report manager; mode 0 then also calls the
 * static CrashReportManager.onFlushed, while every other mode stops after the report.
 */
package com.meituan.crashreporter;

import com.google.common.util.concurrent.o;

public final class FlushTask extends o {
    public final int mode;
    public final CrashReportManager target;

    public FlushTask(CrashReportManager dmpManager, int index) {
        super(1);
        this.mode = index;
        this.target = dmpManager;
    }

    @Override // com.google.common.util.concurrent.o
    public final void a() {
        int i = this.mode;
        CrashReportManager manager = this.target;
        switch (i) {
            default:
                manager.reportPending();
                return;
            case 0:
                manager.reportPending();
                CrashReportManager.onFlushed();
                return;
        }
    }
}
