package com.dianping.networklog;

import java.io.File;

/**
 * Where the log files are: the primary dir, or the fallback when the primary can't be used.
 */
public final class LogFileStore {

    public boolean usePrimaryDir = true;
    public File primaryDir;
    public File fallbackDir;

    public File dir() {
        // Null until LoganCore.open has set the dirs.
        return usePrimaryDir ? primaryDir : fallbackDir;
    }
}
