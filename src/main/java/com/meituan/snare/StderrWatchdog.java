/*
 * Redirects stderr to a file through NativeCrashHandler and keeps a WatchdogTask on
 * LoopTaskScheduler while the redirect is active. stopRedirect cancels that task and restores
 * stderr. collectStderrFiles links .stderr files to crash records and deletes the unmatched ones.
 */
package com.meituan.snare;

import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.ScheduledFuture;

/**
 * 将stderr重定位到文件，定期刷到本地
 * */
public final class StderrWatchdog {
    public static final StderrWatchdog INSTANCE = new StderrWatchdog();
    public SnareConfig config;
    public String stderrPath;
    public WatchdogTask watchTask;

    /**
     * Attaches to each record the first .stderr file whose path matches its id, under the key
     * "Stderr Watchdog Info".
     */
    public static void collectStderrFiles(CrashRecord[] crashRecords) {
        File[] files = CrashFileManager.INSTANCE.listFiles(".stderr");
        if (files.length > 0) {
            CrashRecord[] recordArray = crashRecords;
            for (CrashRecord record : recordArray) {
                for (int j = 0; j < files.length; ++j) {
                    File file = files[j];
                    if (file != null) {
                        if (CrashFileManager.matches(record.id, file.getAbsolutePath())) {
                            record.attachments.put("Stderr Watchdog Info", file);
                            // Nulling the slot stops a second record from claiming the same file,
                            // and break limits each record to one file.
                            files[j] = null;
                            break;
                        }
                    }
                }
            }
            // Any file left unclaimed is deleted; unlike cleanPageFiles, no path is spared.
            for (File file : files) {
                if (file != null) {
                    CrashFileManager.delete(file.getAbsolutePath());
                }
            }
        }
    }


    public final void startRedirect() {
        if (this.config != null && this.config.enabled && !TextUtils.isEmpty(this.stderrPath)) {
            String path = this.stderrPath;
            // Stays -1 if the native call throws, which counts as failure below.
            int result = -1;
            synchronized(this) {
                try {
                    result = NativeCrashHandler.redirectStderrJava(path);
                } catch (Throwable e) {
                }
            }
            if (result >= 0) {
                // Built once and reused, so the futures key stays the same object that
                // stopRedirect looks up.
                if (this.watchTask == null) {
                    this.watchTask = new WatchdogTask(3, this);
                }
                LoopTaskScheduler.instance.schedule(30000L, this.watchTask);
            }
        }
    }

    public final void stopRedirect() {
        if (this.config != null && this.config.enabled) {
            if (this.watchTask != null) {
                LoopTaskScheduler scheduler = LoopTaskScheduler.instance;
                Task task = this.watchTask;
                ScheduledFuture future = (ScheduledFuture) scheduler.futures.get(task);
                if (future != null) {
                    // cancel(true) may interrupt a running task; the entry is removed even when no
                    // future was stored.
                    future.cancel(true);
                }
                scheduler.futures.remove(task);
            }
            synchronized(this) {
                try {
                    NativeCrashHandler.restoreStderrJava();
                } catch (Throwable e) {
                }
            }
        }
    }
}
