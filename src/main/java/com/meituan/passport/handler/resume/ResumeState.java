/*
 * Holds a ResumeHandler2, its activity and a MonitorService in final fields set once by the
 * constructor; it has no behavior of its own.
 */
package com.meituan.passport.handler.resume;

import androidx.fragment.app.FragmentActivity;

import com.dianping.monitor.MonitorService;

public final class ResumeState {
    public final FragmentActivity activity;
    public final ResumeHandler2 handler;
    public final MonitorService monitor;

    public ResumeState(ResumeHandler2 handler, FragmentActivity activity, MonitorService monitor) {
        this.handler = handler;
        this.activity = activity;
        this.monitor = monitor;
    }
}
