/*
 * Runs emulator detection, root detection and a loader report once, when the class is first
 * initialized, so the first access to any static member here triggers them. getRealDexPath and
 * getRealSoPath build the same fixed directory chain under a caller-supplied base directory, log
 * the result and return it only if that file exists. They differ only in the file name. is64Bit
 * caches the process bitness in a static int, and isMainProcess compares the current process name
 * with the package name stored on MTGuard.
 */
package com.meituan.android.common.mtguard;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.common.emulatordetection.EmulatorDetectionProcessor;
import com.meituan.android.common.rootdetection.RootDetectionProcessor;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.soloader.SoLoaderMonitor;

import java.io.File;

public abstract class MTGuardRuntime {

    public static ContextWrapperImpl contextWrapper;
    /**
     * Tri-state cache: -1 means not yet computed, 0 means 32-bit, 1 means 64-bit. It is reset to
     * -1 after the detection calls in the static initializer.
     */
    public static int is64BitCache;

    static {
        EmulatorDetectionProcessor.getEmulatorInfo();
        RootDetectionProcessor.startDetection();
        SoLoaderMonitor.report(1, "init");
        is64BitCache = -1;
    }

    /**
     * Builds base, then files/cips/common, the two fixed directories, m, parent, child and
     * libmtguard_log.so, joined by the platform separator. For example, base "/data/x", parent "a"
     * and child "b" give "/data/x/files/cips/common/…/m/a/b/libmtguard_log.so". An empty string,
     * not null, signals that the file is missing.
     */
    public static String getRealDexPath(String baseDir, String parentDir, String childDir) {
        StringBuilder sb = new StringBuilder(baseDir);
        sb.append(File.separator);
        sb.append("files");
        sb.append(File.separator);
        sb.append("cips");
        sb.append(File.separator);
        sb.append("common");
        sb.append(File.separator);
        sb.append("cc18a13fb3fd351e");
        sb.append(File.separator);
        sb.append("32bb636196f91ed5");
        sb.append(File.separator);
        sb.append("m");
        sb.append(File.separator);
        sb.append(parentDir);
        sb.append(File.separator);
        sb.append(childDir);
        sb.append(File.separator);
        sb.append("libmtguard_log.so");
        String path = sb.toString();
        StringBuilder stringBuilder = new StringBuilder("getRealDexPath = ");
        stringBuilder.append(path);
        MTGuardLog.setLogan(stringBuilder.toString());
        if (!new File(path).exists()) {
            return "";
        }
        return path;
    }

    /**
     * Same layout as getRealDexPath but ending in libmtguard.so, and it likewise returns "" when
     * that file is absent.
     */
    public static String getRealSoPath(String baseDir, String parentDir, String childDir) {
        StringBuilder sb = new StringBuilder(baseDir);
        sb.append(File.separator);
        sb.append("files");
        sb.append(File.separator);
        sb.append("cips");
        sb.append(File.separator);
        sb.append("common");
        sb.append(File.separator);
        sb.append("cc18a13fb3fd351e");
        sb.append(File.separator);
        sb.append("32bb636196f91ed5");
        sb.append(File.separator);
        sb.append("m");
        sb.append(File.separator);
        sb.append(parentDir);
        sb.append(File.separator);
        sb.append(childDir);
        sb.append(File.separator);
        sb.append("libmtguard.so");
        String path = sb.toString();
        StringBuilder stringBuilder = new StringBuilder("getRealSoPath = ");
        stringBuilder.append(path);
        MTGuardLog.setLogan(stringBuilder.toString());
        if (!new File(path).exists()) {
            return "";
        }
        return path;
    }

    public static boolean is64Bit() {
        // The field is read once into a local, so the range check and the comparison see the same
        // value even if another thread fills the cache meanwhile.
        int i = is64BitCache;
        if (i >= 0) {
            return i == 1;
        }
        boolean is64Bit = android.os.Process.is64Bit();
        is64BitCache = is64Bit ? 1 : 0;
        return is64Bit;
    }

    public static boolean isMainProcess() {
        String processName;
        // Application.getProcessName exists from API 28. Older releases reach
        // ActivityThread.currentProcessName by reflection, and any failure there is logged and
        // leaves the name null.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            processName = null;
            try {
                processName = (String) Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName").invoke(null);
            } catch (Throwable th) {
                MTGuardLog.setErrorLogan(th);
            }
        }
        // A null or empty process name or package name yields false, so a failed lookup is treated
        // as not being the main process.
        if (!TextUtils.isEmpty(processName)) {
            String packageName = MTGuard.sPackageName;
            if (!TextUtils.isEmpty(packageName)) {
                return packageName.equals(processName);
            }
        }
        return false;
    }
}
