package com.meituan.crashreporter;

import android.content.Context;

import com.meituan.crashreporter.crash.CrashCollector;
import com.meituan.crashreporter.crash.CrashReporter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Sends the crashes kept on the device: each kept report goes to the reporter and is deleted once
 * it has been taken; the others stay for the next round.
 */
public final class CrashReportManager {

    /** Takes one crash report as JSON; true once it has been delivered. */
    public interface Reporter {
        boolean report(String json);
    }

    private static final CrashReportManager INSTANCE = new CrashReportManager();

    public volatile boolean started;
    public volatile Reporter reporter;

    public static CrashReportManager getInstance() {
        return INSTANCE;
    }

    /** One round; the number of reports delivered. */
    public synchronized int reportPending() {
        Context context = CrashReporter.getInstance().context;
        Reporter reporter = this.reporter;
        // listFiles gives null when the directory doesn't exist yet. That round, like one without
        // a context, sends nothing.
        File[] files = context == null ? null : CrashCollector.crashDir(context).listFiles();
        if (reporter == null || files == null) {
            return 0;
        }
        int sent = 0;
        // Files go in the listing order, which File.listFiles does not guarantee.
        for (File file : files) {
            try {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                // A file is deleted only after a true, so a failed send is retried next round. A
                // failed delete also leads to a resend.
                if (reporter.report(json)) {
                    file.delete();
                    sent++;
                }
            } catch (Exception ignored) {
                // An unreadable file stays and is tried again next round.
            }
        }
        return sent;
    }

    /** Marks the end of a flush in the log. */
    public static void onFlushed() {
        _COROUTINE.a.K(3, "Metrics.CrashReporterManager", "flush finished");
    }
}
