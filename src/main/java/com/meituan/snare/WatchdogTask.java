/*
 * Runs periodic watchdog checks as Tasks. One check restarts a redirected stderr capture once its
 * file grows too large. The other compares the value kotlin.math.b.n gives for this pid against a
 * cached limit from NativeCrashHandler.getFdLimit and saves FD details to a session file when that
 * limit is reached. The two static attach methods later pair saved .thread and .fd files with
 * crash records and delete any file no crash claims.
 */
package com.meituan.snare;

import android.content.Context;

import com.dianping.networklog.Logan;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.metrics.ObjectHolder;
import com.sankuai.common.utils.ProcessUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public final class WatchdogTask implements Task {
    /**
     * Both shared instances have type 0 or 1 and no payload, so run sends them to the stderr
     * branch.
     */
    public static final WatchdogTask stderrCheck = new WatchdogTask(0);
    public static final WatchdogTask stderrCheckAlt = new WatchdogTask(1);

    /**
     * Computed on the first fd check in the process as max(native limit, 1024) minus 200, so it is
     * never below 824.
     */
    public static int fdLimit = 0;
    public static boolean fdLimitLogged = false;
    public static boolean isMainProcess = false;

    public final int type;
    public Object payload;

    public WatchdogTask(int type) {
        this.type = type;
    }

    public WatchdogTask(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public boolean run() {
        // Type 2 selects the fd check, which casts payload to a Context; every other type,
        // including 0 and 1, runs the stderr check, which casts payload to a StderrWatchdog.
        switch (this.type) {
            case 2:
                return handleFdCheck();
            default:
                return handleStderrCheck();
        }
    }

    // Restarts the stderr redirect once the captured file grows past 50 KB
    private boolean handleStderrCheck() {
        StderrWatchdog watchdog = (StderrWatchdog) this.payload;
        File stderrFile = new File(watchdog.stderrPath);
        // Example: a 60 KB file exceeds 51200 bytes and triggers a restore and a new redirect; a
        // missing file, or one of at most 50 KB, needs nothing and counts as success.
        if (!stderrFile.exists() || stderrFile.length() <= 50L * 1024) {
            return true;
        }
        int redirectResult = -1;
        int restoreResult = -1;
        // Both native calls hold the watchdog's lock, and redirect runs only after restore returns
        // a non-negative result; a thrown error leaves a result at -1, so the task returns false
        // if either step fails.
        synchronized (watchdog) {
            try {
                restoreResult = NativeCrashHandler.restoreStderrJava();
            } catch (Throwable t) {
            }
        }
        if (restoreResult >= 0) {
            String stderrPath = watchdog.stderrPath;
            synchronized (watchdog) {
                try {
                    redirectResult = NativeCrashHandler.redirectStderrJava(stderrPath);
                } catch (Throwable t) {
                }
            }
            if (redirectResult >= 0) {
                return true;
            }
        }
        return false;
    }

    private boolean handleFdCheck() {
        int fdCount = kotlin.math.b.n(android.os.Process.myPid());
        if (!fdLimitLogged) {
            fdLimitLogged = true;
            fdLimit = NativeCrashHandler.getFdLimit();
            _COROUTINE.a.K(3, "Metrics.FdWatchDog", "fd limit is " + fdLimit);
            // Example: a native limit of 4096 gives a threshold of 3896, while 512 is raised to
            // 1024 and gives 824; the raw limit is logged before this adjustment.
            fdLimit = Math.max(fdLimit, 1024) - 200;
            isMainProcess = ProcessUtils.isMainProcess((Context) this.payload);
        }
        // At or over the threshold, the main process asks CIPStorageCenter to release recyclable
        // channels. In any process, TaskExecutor.getFdInfo output is then written to this
        // session's .fd file, which FileWriter truncates if it exists; a failure is only logged
        // through Logan.
        if (fdCount >= fdLimit) {
            if (isMainProcess) {
                _COROUTINE.a.K(4, "Metrics.FdWatchDog", "cip release " + CIPStorageCenter.releaseRecyclableChannelFd());
            }
            BufferedWriter writer = null;
            try {
                CrashFileManager manager = CrashFileManager.INSTANCE;
                String fdPath = manager.buildFilePath(manager.sessionId, ".fd");
                writer = new BufferedWriter(new FileWriter(new File(fdPath)));
                ObjectHolder.getInstance().getClass();
                System.out.println("MetricsRuntime Must Init Before callback() Is Called!");
                writer.write(TaskExecutor.getFdInfo(android.os.Process.myPid()));
                writer.flush();
            } catch (Throwable t) {
                Logan.w("FD WatchDog save2File Exception " + t.getMessage(), 3);
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Throwable ignore) {
                    }
                }
            }
        } else if (fdCount >= 800) {
            ObjectHolder.getInstance().getClass();
            System.out.println("MetricsRuntime Must Init Before callback() Is Called!");
        }
        return true;
    }

    /**
     * Each crash takes at most one .thread file, the first unclaimed one whose path matches its
     * id. Claimed slots are nulled so each file goes to one crash only, and every file left
     * unclaimed is then deleted; with no files, nothing changes.
     */
    public static void attachThreadInfo(CrashRecord[] crashes) {
        File[] files = CrashFileManager.INSTANCE.listFilesWithSuffix(".thread");
        if (files.length > 0) {
            for (CrashRecord crash : crashes) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i] != null && CrashFileManager.matches(crash.id, files[i].getAbsolutePath())) {
                        crash.extraFiles.put("Thread Watchdog Info", files[i]);
                        files[i] = null;
                        break;
                    }
                }
            }
            for (File file : files) {
                if (file != null) {
                    CrashFileManager.deleteFile(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Pairs .fd files with crashes in the same way as attachThreadInfo, under the FD Watchdog Info
     * key, and deletes the ones left over.
     */
    public static void attachFdInfo(CrashRecord[] crashes) {
        File[] files = CrashFileManager.INSTANCE.listFilesWithSuffix(".fd");
        if (files.length > 0) {
            for (CrashRecord crash : crashes) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i] != null && CrashFileManager.matches(crash.id, files[i].getAbsolutePath())) {
                        crash.extraFiles.put("FD Watchdog Info", files[i]);
                        files[i] = null;
                        break;
                    }
                }
            }
            for (File file : files) {
                if (file != null) {
                    CrashFileManager.deleteFile(file.getAbsolutePath());
                }
            }
        }
    }
}
