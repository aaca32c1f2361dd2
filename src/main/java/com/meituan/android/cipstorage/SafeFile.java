package com.meituan.android.cipstorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a file with a backup: the old content is moved to "name.bak" while the new one is
 * written, and readers restore the backup when it is still there.
 */
public final class SafeFile {
    public final File baseFile;
    public final File backupFile;
    public final int mode;

    public SafeFile(File baseFile, int mode) {
        this.baseFile = baseFile;
        this.backupFile = new File(baseFile.getPath() + ".bak");
        this.mode = mode;
    }

    public FileOutputStream startWrite() throws IOException {
        // An existing backup is kept as the last complete copy, and the new stream then truncates
        // the base. There is no retry when the parent directory is missing.
        if (baseFile.exists() && !backupFile.exists() && !baseFile.renameTo(backupFile)) {
            throw new IOException("cannot back up " + baseFile);
        }
        return new FileOutputStream(baseFile);
    }
}
