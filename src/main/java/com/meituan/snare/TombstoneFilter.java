/*
 * Accepts tombstone_ files whose names lack the owner's current sessionId, and when a suffix is
 * given, only names ending with it.
 */
package com.meituan.snare;

import java.io.File;
import java.io.FilenameFilter;

public final class TombstoneFilter implements FilenameFilter {

    public final CrashFileManager owner;
    public final String suffix;

    public TombstoneFilter(CrashFileManager crashFileManager, String str) {
        this.owner = crashFileManager;
        this.suffix = str;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        // A null sessionId becomes the empty string, which every name contains, so nothing is
        // accepted then.
        boolean z = str.startsWith("tombstone_") && !str.contains(this.owner.sessionId == null ? "" : this.owner.sessionId);
        if (z && this.suffix != null) {
            return str.endsWith(this.suffix);
        }
        return z;
    }
}
