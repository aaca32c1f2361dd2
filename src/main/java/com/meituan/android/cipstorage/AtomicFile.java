package com.meituan.android.cipstorage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A file written through a backup: startWrite moves the current contents to "name.bak" first, so
 * an unfinished write can be undone from the backup; the writer deletes the backup when done.
 */
public final class AtomicFile {
    public final File baseFile;
    public final File backupFile;
    public final int mode;

    public AtomicFile(File baseFile, int mode) {
        this.baseFile = baseFile;
        this.backupFile = new File(baseFile.getPath() + ".bak");
        this.mode = mode;
    }

    /**
     * Leaves the last complete copy in backupFile. The caller deletes it only after the new
     * contents are fully written and closed.
     */
    public FileOutputStream startWrite() throws IOException {
        if (baseFile.exists()) {
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    throw new IOException("cannot back up " + baseFile);
                }
            } else {
                // An older backup is the last complete copy; the base is a partial write.
                baseFile.delete();
            }
        }
        try {
            return new FileOutputStream(baseFile);
        } catch (FileNotFoundException e) {
            File parent = baseFile.getParentFile();
            if (parent == null || !(parent.exists() || parent.mkdirs())) {
                throw new IOException("cannot create " + baseFile, e);
            }
            return new FileOutputStream(baseFile);
        }
    }
}
