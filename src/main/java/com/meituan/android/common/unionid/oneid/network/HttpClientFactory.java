package com.meituan.android.common.unionid.oneid.network;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Process facts the reporters attach; only the members its callers use.
 */
public final class HttpClientFactory {
    /** Set when this process may not use the network tunnel, so the router sends requests over HTTP. */
    public static volatile boolean tunnelDisabled;

    private HttpClientFactory() {
    }

    /** The process's virtual memory size in KB, from /proc/self/status; -1 where it can't be read. */
    public static int getVmSize() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("VmSize:")) {
                    // Every non-digit is stripped, so "VmSize:    123456 kB" gives 123456. A
                    // missing file, no VmSize line or a failed parse all give -1.
                    return Integer.parseInt(line.replaceAll("[^0-9]", ""));
                }
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /** Where the location collector keeps its record files, in the app's private files. */
    public static File getStoreDir(Context context) {
        // With a null context, the static b.e is used.
        Context app = context != null ? context
                : io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e;
        // File is only a path; this does not create the directory.
        return new File(app.getFilesDir(), "location_collector");
    }
}
