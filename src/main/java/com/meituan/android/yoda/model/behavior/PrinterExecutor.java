/*
 * Holds one shared scheduled executor, created by Jarvis when this class is first initialized.
 */
package com.meituan.android.yoda.model.behavior;

import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;

public abstract class PrinterExecutor {
    public static final ScheduledExecutorService EXECUTOR = Jarvis.newScheduledThreadPool("yoda_printer_schedule", 1);
}
