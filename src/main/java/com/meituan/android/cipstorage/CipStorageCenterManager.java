/*
 * Keeps one CIPStorageCenter per organisation name in a process-wide map and offers helpers that
 * wipe storage directories. Every removal entry point goes through removeUnder, which picks among
 * the files and cache roots from StorageUtils, deletes either a named child or everything inside
 * each chosen root, and then calls MMKV.reloadAll. The Context arguments are not read by the
 * removal methods.
 */
package com.meituan.android.cipstorage;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CipStorageCenterManager {

    public static final ConcurrentHashMap centers = new ConcurrentHashMap();

    public static CIPStorageCenter getCenter(final int dataConsistency, String origanizeName) {
        CIPStorageCenter center = (CIPStorageCenter) centers.get(origanizeName);
        if (center != null) {
            return center;
        }
        // Two threads can both miss the lookup and build a center; putIfAbsent keeps whichever was
        // stored first and both callers get that one. dataConsistency only matters for the call
        // whose center gets stored.
        CIPStorageCenter newCenter = new CIPStorageCenter(origanizeName, dataConsistency);
        center = (CIPStorageCenter) centers.putIfAbsent(origanizeName, newCenter);
        return center == null ? newCenter : center;
    }

    /**
     * Empties the directory but keeps it; a missing path or a plain file is ignored.
     */
    public static void deleteChildren(File parent) {
        if (!parent.exists() || !parent.isDirectory()) {
            return;
        }
        File[] files = parent.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                CipStorageUtils.deleteFile(file.getAbsolutePath());
            }
        }
    }

    /**
     * Deletes every child except the first whose name matches: "common" when isCommon, otherwise
     * the current user directory name. Example: children user, common, lru with isCommon false and
     * no user name set keep user and delete the other two.
     */
    public static void clearChildrenKeeping(File parent, boolean isCommon) {
        if (!parent.exists() || !parent.isDirectory()) {
            return;
        }
        File[] files = parent.listFiles();
        if (files != null && files.length > 0) {
            // keep the currentUserFile
            boolean keeped = false;
            String userDirName = isCommon ? "common" : CipStorageUtils.getUserDirName();
            for (File file : files) {
                if (!keeped && userDirName.equals(file.getName())) {
                    keeped = true;
                    continue;
                }
                CipStorageUtils.deleteFile(file.getAbsolutePath());
            }
        }
    }

    private static void removeUnder(boolean files, boolean cache, String child) {
        String[] roots = {StorageUtils.internalFilesRoot, StorageUtils.externalFilesRoot, StorageUtils.internalCacheRoot, StorageUtils.externalCacheRoot};
        for (int i = 0; i < roots.length; i++) {
            // Indices 0 and 1 are the files roots, 2 and 3 the cache roots; a root is skipped if
            // null or if its group was not requested. Example: removeStorageObject passes
            // files=true, cache=false, so only the two files roots are emptied.
            if (roots[i] == null || (i < 2 ? !files : !cache)) continue;
            if (child == null) {
                deleteChildren(new File(roots[i]));
            } else {
                // The child is appended to the root string with no separator added, so the target
                // lies inside the root only if the root string ends with one.
                CipStorageUtils.deleteFile(roots[i] + child);
            }
        }
        MMKV.reloadAll();
    }

    public static void removeAllUserData(Context context) {
        removeUnder(true, true, CipStorageUtils.getUserDirName());
    }

    public static void removeAllNonUserData(Context context) {
        removeUnder(true, true, "common");
    }

    public static void removeStorageObject(Context context) {
        removeUnder(true, false, null);
    }

    public static void removeAllCacheObject(Context context) {
        removeUnder(false, true, null);
    }

    public static void removeAllObject(Context context) {
        removeUnder(true, true, null);
    }
}
