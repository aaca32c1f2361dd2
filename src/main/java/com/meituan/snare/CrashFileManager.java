package com.meituan.snare;

import android.content.Context;

import java.io.File;
import java.util.UUID;

/**
 * The crash files of the process, in files/snare: each run has its own session id, and the
 * files of a crash are named tombstone_<session>_<type><suffix>, with the crash's steps beside
 * them as step_<session>_<type>. listFiles gives the tombstone files other sessions left.
 */
public final class CrashFileManager {

    public static final CrashFileManager INSTANCE = new CrashFileManager();

    /**
     * The id is random for each process start, so this run's files never share a name with an
     * earlier run's.
     */
    public final String sessionId = UUID.randomUUID().toString();
    /** The id of this run's crash files, which a crash record of this run carries. */
    public final String currentId = sessionId;
    public File dir;
    public String tombstonePathFormat;
    public String stepPathFormat;

    private CrashFileManager() {
    }

    public synchronized void init(Context context) {
        // A second init keeps the first directory and formats.
        if (dir != null) {
            return;
        }
        dir = new File(context.getFilesDir(), "snare");
        dir.mkdirs();
        // Each format's %s is filled later with the crash type, giving tombstone_<session>_<type>.
        tombstonePathFormat = new File(dir, "tombstone_" + sessionId + "_%s").getPath();
        stepPathFormat = new File(dir, "step_" + sessionId + "_%s").getPath();
    }

    /** The path of a crash file of the run with this id: tombstone_<id><suffix>. */
    public String buildFilePath(String id, String suffix) {
        // dir is null until init, and the path is then relative to the working directory.
        return new File(dir, "tombstone_" + id + suffix).getPath();
    }

    /** The path of this run's crash file with the suffix in directory, named as buildFilePath names them. */
    public String buildFileName(File directory, String suffix) {
        return new File(directory, "tombstone_" + currentId + suffix).getPath();
    }

    public String buildPath(String id, String suffix) {
        return buildFilePath(id, suffix);
    }

    /** The crash's id: its session and type. */
    public String getCrashGuid(String type) {
        return sessionId + "_" + type;
    }

    /** The tombstone files of other sessions that end with suffix (any, if null). */
    public File[] listFiles(String suffix) {
        // Before init, or when the directory cannot be read, this gives an empty array, never
        // null.
        File[] files = dir == null ? null : dir.listFiles(new TombstoneFilter(this, suffix));
        return files == null ? new File[0] : files;
    }

    public File[] listFilesWithSuffix(String suffix) {
        return listFiles(suffix);
    }

    /** Whether the file at path belongs to the crash with this id. */
    public static boolean matches(String id, String path) {
        // This is a plain substring test: the id anywhere in the file name counts as a match.
        return id != null && path != null && new File(path).getName().contains(id);
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }
}
