package com.meituan.snare;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The process facts a tombstone and the fd watchdog write: the memory lines of
 * /proc/<pid>/status and the open file descriptors of /proc/<pid>/fd with what each points to.
 */
public final class TaskExecutor {

    private TaskExecutor() {
    }

    public static String getMemoryInfo(int pid) {
        try {
            StringBuilder info = new StringBuilder();
            for (String line : Files.readAllLines(new File("/proc/" + pid + "/status").toPath(), StandardCharsets.UTF_8)) {
                // Only memory lines are kept, such as VmRSS and VmPeak. RssAnon and RssFile also
                // begin with Rss.
                if (line.startsWith("Vm") || line.startsWith("Rss")) {
                    info.append(line).append('\n');
                }
            }
            return info.toString();
        } catch (IOException e) {
            // A read failure becomes the text of the result rather than an exception.
            return "IOException: " + e.getMessage();
        }
    }

    public static String getFdInfo(int pid) {
        File[] fds = new File("/proc/" + pid + "/fd").listFiles();
        // When the fd directory cannot be listed, the result is empty.
        if (fds == null) {
            return "";
        }
        StringBuilder info = new StringBuilder();
        for (File fd : fds) {
            info.append(fd.getName()).append(" -> ");
            try {
                info.append(Files.readSymbolicLink(fd.toPath()));
            } catch (IOException | UnsupportedOperationException e) {
                // A link that cannot be read shows as, for example, "3 -> ?".
                info.append('?');
            }
            info.append('\n');
        }
        return info.toString();
    }

    /**
     * The stack of every thread of this process, as "name (state)" then one line a frame; another
     * pid's threads can't be read and give "".
     */
    public static String dumpThreads(int pid) {
        // Thread.getAllStackTraces sees only this process's threads.
        if (pid != android.os.Process.myPid()) {
            return "";
        }
        StringBuilder dump = new StringBuilder();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            dump.append(entry.getKey().getName()).append(" (").append(entry.getKey().getState()).append(")\n");
            for (StackTraceElement frame : entry.getValue()) {
                dump.append("    at ").append(frame).append('\n');
            }
        }
        return dump.toString();
    }
}
