/*
 * Handles uncaught Java exceptions by having the first crashing thread write a tombstone file and
 * report it, while later crashing threads wait for that write to finish. The tombstone holds the
 * stack trace, device, process and memory details, plus OOM and main-thread data when they apply.
 * A separate step file records progress, so a write that stops partway shows the last stage it
 * reached. The tombstone write either succeeds or fails into the catch block, and the crash is
 * then passed to HornConfigHandler.reportCrash. Apart from an ignored finalizer timeout,
 * uncaughtException then calls previousHandler when one is set; the static flags firstCrash and
 * writeCompleted are the state the crashing threads share.
 */
package com.meituan.snare;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.common.metricx.MetricxServices;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.AppBusHolder;
import com.meituan.android.common.metricx.helpers.DefaultSettings;
import com.meituan.android.common.metricx.koom.Koom;
import com.meituan.crashreporter.CrashHelper;
import com.meituan.crashreporter.DfpidHelper;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.util.ActivityUtil;
import com.sankuai.common.utils.ProcessUtils;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.Date;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class JavaCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Process-wide instance; its fields are filled in before it handles a crash.
     */
    public static final JavaCrashHandler INSTANCE = new JavaCrashHandler();
    /**
     * Cleared by the first crashing thread through compareAndSet, so only one thread per process
     * runs handleCrash.
     */
    public static final AtomicBoolean firstCrash = new AtomicBoolean(true);
    /**
     * Set at the very end of handleCrash; later crashing threads poll it every 500 ms before they
     * chain to previousHandler.
     */
    public static boolean writeCompleted = false;
    /**
     * Called with the original thread and exception after this handler finishes; when null, no
     * further handler runs.
     */
    public Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Passed to the memory queries and to the checks that choose the Chrome and WebView entries.
     */
    public Context context;
    /**
     * Only dereferenced through getClass() in handleCrash, so a null config throws inside the try
     * and is recorded as a Catch Throwable entry.
     */
    public SnareConfig crashConfig;
    // Last step reached while writing the tombstone, appended to the step file
    public static String currentStep = "";

    /**
     * Converts any value to text by string concatenation, so a null object becomes the text null
     * before it is written as a pair.
     */
    public static void writeEntry(RandomAccessFile writer, String key, Object value) throws IOException {
        writeLine(writer, key, "" + value);
    }

    /**
     * Each entry takes two lines, first the key and then the value, with a null value written as
     * the literal null; readers must pair lines in that order, and IOExceptions reach the caller.
     */
    public static void writeLine(RandomAccessFile writer, String key, String value) throws IOException {
        writer.write(key.getBytes("UTF-8"));
        writer.write("\n".getBytes("UTF-8"));
        String val = (value == null) ? "null" : value;
        writer.write(val.getBytes("UTF-8"));
        writer.write("\n".getBytes("UTF-8"));
    }

    /**
     * Writes currentStep and a newline at the file's current position, so successive calls in one
     * crash leave the steps as consecutive lines; a null writer or a failed write is ignored so
     * step tracking cannot stop crash handling.
     */
    public static void writeCurrentStep(RandomAccessFile writer) {
        if (writer != null) {
            try {
                writer.write(currentStep.getBytes("UTF-8"));
                writer.write("\n".getBytes("UTF-8"));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Writes the tombstone in a fixed order: banner and stack trace, a separator and key/value
     * metadata, OOM heap data and memory map when relevant, the main-thread stack, then remaining
     * entries and extra info. currentStep changes between stages and is flushed to the step file
     * at checkpoints, so after a failure the file names the last stage reached. The crash is
     * reported and writeCompleted is set whether or not the write succeeds.
     */
    public final void handleCrash(Thread thread, Throwable throwable) {
        _COROUTINE.a.K(3, "Metrics.JavaCrashHandler", "first thread start crash");
        System.out.println("Crash GUID: " + CrashFileManager.INSTANCE.getCrashGuid("Java-crash"));
        long crashTime = new Date().getTime();
        Date crashDate = new Date(crashTime);
        RandomAccessFile crashFile = null;
        try {
            // rws mode writes each step synchronously to storage so it survives the process dying
            // mid-handler; if opening fails, crashFile stays null and the step writes do nothing.
            crashFile = new RandomAccessFile(new File(String.format(CrashFileManager.INSTANCE.stepPathFormat, "Java-crash")), "rws");
        } catch (Throwable th) {
        }
        currentStep = "File Create";
        writeCurrentStep(crashFile);
        String tombstonePath = String.format(CrashFileManager.INSTANCE.tombstonePathFormat, "Java-crash");
        File file = new File(tombstonePath);
        String stackTraceText;
        // Stack overflow traces are cut to at most 50 leading and 50 trailing frames instead of
        // printing every frame.
        if (!(throwable instanceof StackOverflowError)) {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            stackTraceText = stringWriter.toString();
        } else {
            StringBuilder stackTraceStr3 = new StringBuilder();
            stackTraceStr3.append(throwable.toString());
            stackTraceStr3.append("\n");
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            int frameCount = Math.min(stackTrace.length, 50);
            for (int i = 0; i < frameCount; i++) {
                stackTraceStr3.append("    at ");
                stackTraceStr3.append(stackTrace[i].toString());
                stackTraceStr3.append("\n");
            }
            stackTraceStr3.append("====== omit intermediate stacktrace =====\n");
            // The tail starts min(remaining, 50) frames from the end: 1000 frames print indices
            // 950 to 999; 70 frames give min(20, 50) and print 50 to 69 with no overlap; 30 frames
            // print none, though the omit marker is still written.
            for (int i2 = stackTrace.length - Math.min(stackTrace.length - frameCount, 50); i2 < stackTrace.length; i2++) {
                stackTraceStr3.append("    at ");
                stackTraceStr3.append(stackTrace[i2].toString());
                stackTraceStr3.append("\n");
            }
            stackTraceText = stackTraceStr3.toString();
        }
        // Becomes true only after the banner and stack trace are written, and is passed to
        // reportCrash along with the trace text.
        boolean headerWritten = false;
        RandomAccessFile tombstoneFile = null;
        try {
            // rws mode makes each write synchronous, so content written before a later failure
            // stays in the file.
            tombstoneFile = new RandomAccessFile(file, "rws");
            tombstoneFile.write("****************Tombstone****************".getBytes("UTF-8"));
            tombstoneFile.write("\n".getBytes("UTF-8"));
            tombstoneFile.write(stackTraceText.getBytes("UTF-8"));
            headerWritten = true;

            StderrWatchdog.INSTANCE.stopRedirect();
            currentStep = "File init";
            this.crashConfig.getClass();
            tombstoneFile.write("--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---".getBytes("UTF-8"));
            tombstoneFile.write("\n".getBytes("UTF-8"));
            int pid = android.os.Process.myPid();
            int tid = android.os.Process.myTid();
            String threadName = thread.getName();
            HornConfigHandler hornConfig = HornConfigHandler.INSTANCE;
            String crashTimeStr = hornConfig.dateFormat.format(crashDate);
            AppBusHolder.bus.getClass();
            String appState = !AppBus.inBackground ? "onForeground" : "onBackground";
            writeLine(tombstoneFile, "Crash type", "java");
            writeLine(tombstoneFile, "Crash UUID", CrashFileManager.INSTANCE.getCrashGuid("Java-crash"));
            writeLine(tombstoneFile, "Start time", hornConfig.startTime);
            writeLine(tombstoneFile, "Crash time", crashTimeStr);
            writeEntry(tombstoneFile, "Pid", pid);
            this.crashConfig.getClass();
            writeLine(tombstoneFile, "Process name", "");
            writeEntry(tombstoneFile, "Tid", tid);
            writeLine(tombstoneFile, "Thread name", threadName);
            writeLine(tombstoneFile, "App version", MetricxServices.defaults.getAppVersionName());
            writeLine(tombstoneFile, "processABI", NativeCrashHandler.aarch());
            DfpidHelper.getInstance().getClass();
            // When dfpidLoaded is false, loadDfpid runs before DfpidHelper.dfpid is read.
            if (!DfpidHelper.dfpidLoaded) {
                DfpidHelper.loadDfpid();
            }
            writeLine(tombstoneFile, "dfpid", DfpidHelper.dfpid);
            writeLine(tombstoneFile, "maxMemApp", ActivityUtil.getMaxMemApp(this.context));
            writeLine(tombstoneFile, "totalMemPhone", ActivityUtil.getTotalMemPhone(this.context));
            writeLine(tombstoneFile, "totalMemApp", ActivityUtil.getTotalMemApp());
            writeLine(tombstoneFile, "App state", appState);
            writeLine(tombstoneFile, "Chrome version", org.slf4j.helpers.h.k(this.context) ? (String) org.slf4j.helpers.h.f_3.b : null);
            writeLine(tombstoneFile, "WebView PackageName", org.slf4j.helpers.h.k(this.context) ? (String) org.slf4j.helpers.h.f_3.c_3 : null);
            this.crashConfig.getClass();
            writeLine(tombstoneFile, "APK Hash", "");
            writeEntry(tombstoneFile, "Rooted", ActivityUtil.isRooted());
            writeEntry(tombstoneFile, "API level", Build.VERSION.SDK_INT);
            writeLine(tombstoneFile, "OS version", Build.VERSION.RELEASE);
            writeLine(tombstoneFile, "ABI list", TextUtils.join(",", Build.SUPPORTED_ABIS));
            writeLine(tombstoneFile, "Manufacturer", Build.MANUFACTURER);
            writeLine(tombstoneFile, "Brand", Build.BRAND);
            writeLine(tombstoneFile, "Model", Build.MODEL);
            writeLine(tombstoneFile, "Build fingerprint", Build.FINGERPRINT);
            MetricsContextHolder metricsContextHolder = MetricsContextHolder.getInstance();
            metricsContextHolder.getClass();
            writeLine(tombstoneFile, "MRN JS Details", "");
            // OOMPage is written only while CrashHelper is not initialized.
            if (!CrashHelper.initialized) {
                writeLine(tombstoneFile, "OOMPage", DefaultSettings.DEFAULT_CONFIG.getOomPage());
            }
            writeEntry(tombstoneFile, "appLaunched", DefaultSettings.DEFAULT_CONFIG.appLaunched);
            currentStep = "Base info";
            writeCurrentStep(crashFile);
            // An OOM is recognised on the throwable or its direct cause only, not deeper in the
            // cause chain; a new hprof file name is created only when Koom is enabled, but the
            // result entry and the dump run either way.
            if ((throwable instanceof OutOfMemoryError) || (throwable.getCause() instanceof OutOfMemoryError)) {
                if (Koom.getInstance().getEnable()) {
                    Koom.getInstance().createHprofFileName();
                }
                writeLine(tombstoneFile, "HprofFile", Koom.getInstance().getHprofResult());
                Koom.getInstance().dumpHprofData("crash");
                currentStep = "OOM";
                writeCurrentStep(crashFile);
            }
            Thread mainThread = Looper.getMainLooper().getThread();
            // The main thread's stack is added only when another thread crashed, since the
            // crashing thread's own trace is already at the top.
            if (thread.getId() != mainThread.getId()) {
                StringBuilder mainStackTrace = new StringBuilder();
                for (StackTraceElement frame : mainThread.getStackTrace()) {
                    mainStackTrace.append("    at ").append(frame.toString()).append("\n");
                }
                tombstoneFile.write("Main thread".getBytes("UTF-8"));
                tombstoneFile.write("\n".getBytes("UTF-8"));
                tombstoneFile.write(mainStackTrace.toString().getBytes("UTF-8"));
                tombstoneFile.write("\n".getBytes("UTF-8"));
            }
            currentStep = "Main thread stack trace";
            // For an OOM in a 32-bit process, /proc/<pid>/maps is copied in 1 KB chunks; a read
            // error writes IOException instead, and the finally block always ends the section with
            // a newline and sets the step to OOM.
            if (!ProcessUtils.is64Bit() && ((throwable instanceof OutOfMemoryError) || (throwable.getCause() instanceof OutOfMemoryError))) {
                tombstoneFile.write("Memory map".getBytes("UTF-8"));
                tombstoneFile.write("\n".getBytes("UTF-8"));
                FileInputStream mapFileInput = null;
                try {
                    StringBuilder mapsPath = new StringBuilder();
                    mapsPath.append("/proc/").append(pid).append("/maps");
                    mapFileInput = new FileInputStream(mapsPath.toString());
                    byte[] buf = new byte[1024];
                    while (true) {
                        int read = mapFileInput.read(buf);
                        if (read <= 0) {
                            break;
                        }
                        tombstoneFile.write(buf, 0, read);
                    }
                } catch (IOException e) {
                    tombstoneFile.write("IOException".getBytes("UTF-8"));
                } finally {
                    if (mapFileInput != null) {
                        mapFileInput.close();
                    }
                    tombstoneFile.write("\n".getBytes("UTF-8"));
                    currentStep = "OOM";
                }
            }
            // Records the main-thread step, or OOM when a memory map was written.
            writeCurrentStep(crashFile);
            this.crashConfig.getClass();
            this.crashConfig.getClass();
            writeLine(tombstoneFile, "Logcat", Q.u(pid, 200));
            // From here the step names are set after their write, so a failure in a write leaves
            // the previous step name.
            currentStep = "Logcat";
            writeLine(tombstoneFile, "Memory info", TaskExecutor.getMemoryInfo(pid));
            this.crashConfig.getClass();
            writeLine(tombstoneFile, "FD info", TaskExecutor.getFdInfo(pid));
            this.crashConfig.getClass();
            currentStep = "Other info";
            tombstoneFile.write("--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---".getBytes("UTF-8"));
            tombstoneFile.write("\n".getBytes("UTF-8"));
            String extraInfo = HornConfigHandler.INSTANCE.getExtraInfo(stackTraceText, true);
            tombstoneFile.write(extraInfo.getBytes("UTF-8"));
            currentStep = "Extra Info";
            writeCurrentStep(crashFile);
            // Both files are closed here on success and in the catch block on failure; close
            // errors are ignored.
            try {
                tombstoneFile.close();
            } catch (Exception e) {
            }
            if (crashFile != null) {
                try {
                    crashFile.close();
                } catch (Throwable th) {
                }
            }
        } catch (Throwable throwable2) {
            if (tombstoneFile != null) {
                try {
                    writeLine(tombstoneFile, "Catch Throwable", throwable2.toString());
                } catch (Throwable th2) {
                }
            }
            try {
                _COROUTINE.a.D("Metrics.JavaCrashHandler", "java handleException crash when write file", throwable2);
            } finally {
                writeCurrentStep(crashFile);
                if (tombstoneFile != null) {
                    try {
                        tombstoneFile.close();
                    } catch (Exception e2) {
                    }
                }
                if (crashFile != null) {
                    try {
                        crashFile.close();
                    } catch (Throwable th3) {
                    }
                }
            }
        }
        // Runs after both success and failure, so a crash is reported even when only part of the
        // tombstone was written.
        HornConfigHandler.INSTANCE.reportCrash(headerWritten, stackTraceText, true);
        _COROUTINE.a.K(3, "Metrics.JavaCrashHandler", "first thread write completed");
        // Lets any later crashing threads waiting in uncaughtException move on to previousHandler.
        writeCompleted = true;
    }

    /**
     * Drops finalizer timeouts, lets only the first crash write the tombstone, makes later crashes
     * wait for it, then chains to previousHandler with the original exception.
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        try {
            Throwable t = ex;
            // A TimeoutException on the FinalizerWatchdogDaemon thread is dropped entirely: the
            // return inside the try also skips the previousHandler call below.
            if (TextUtils.equals(thread.getName(), "FinalizerWatchdogDaemon") && (t instanceof TimeoutException)) {
                CrashHelper.getInstance().getAppId().getClass();
                _COROUTINE.a.K(4, "Metrics.JavaCrashHandler", "ignore FinalizerWatchdogDaemon timeout exception");
                return;
            } else {
                // compareAndSet makes the first-crash check atomic, so two threads crashing at
                // once cannot both write to the same tombstone path.
                if (firstCrash.compareAndSet(true, false)) {
                    handleCrash(thread, t);
                } else {
                    _COROUTINE.a.K(3, "Metrics.JavaCrashHandler", "second thread start crash");
                    // Later threads poll every 500 ms until the first thread finishes writing; an
                    // interrupt only prints its trace and the loop goes on.
                    while (!writeCompleted) {
                        String errMsg = "wait first thread write complete, second crashInfo: " + t.getMessage();
                        _COROUTINE.a.K(3, "Metrics.JavaCrashHandler", errMsg);
                        try {
                            Thread.sleep(500L);
                        } catch (InterruptedException ie) {
                            ie.printStackTrace();
                        }
                    }
                }
            }
        } catch (Throwable t2) {
            // A failure while handling is only logged, and previousHandler still runs below.
            _COROUTINE.a.D("Metrics.JavaCrashHandler", "exception when handleException", t2);
        }
        if (this.previousHandler != null) {
            this.previousHandler.uncaughtException(thread, ex);
        }
    }
}
