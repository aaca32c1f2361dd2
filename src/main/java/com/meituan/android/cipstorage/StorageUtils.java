/*
 * Builds storage paths and small file helpers. initPaths fills four volatile roots (internal and
 * external, cache and files), each ending in "/cips/", and must run before rootFor, which adds a
 * per-user or "common" directory. StorageModule then appends the namespace and "/kv" or "/obj/".
 * The class also measures directory size recursively and produces the lowercase MD5 hex used to
 * name object files.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.E;

import java.io.File;
import java.security.MessageDigest;

public abstract class StorageUtils {

    public static final String cipsDir = File.separator + "cips" + File.separator;
    public static final String objDir = File.separator + "obj" +  File.separator;
    public static final String kvDir = File.separator + "kv";
    public static final String assetsDir = File.separator + "assets" + File.separator;

    public static volatile String externalCacheRoot;
    public static volatile String internalCacheRoot;
    public static volatile String externalFilesRoot;
    public static volatile String internalFilesRoot;

    public static String fallbackRoot;

    public static String buildAssetPath(String namespace, boolean isPublic, StorageType type) {
        return StorageUtils.rootFor(type, isPublic) + namespace + assetsDir;
    }

    /**
     * isStorage picks files over cache and publicMode picks external over internal; e.g. a
     * user-related storage type in public mode gives externalFilesRoot + userDir + "/".
     */
    public static String rootFor(StorageType type, boolean publicMode) {
        boolean isUserRelated = type.isUserRelated;
        String userDir = isUserRelated ? CipStorageUtils.getUserDirName() : "common";
        if (type.isStorage)
            return (publicMode ? externalFilesRoot : internalFilesRoot) + userDir + File.separator;
        else
            return (publicMode ? externalCacheRoot : internalCacheRoot) + userDir + File.separator;
    }


    /**
     * Sums file lengths recursively: a missing path gives 0, a plain file its own length, and a
     * directory whose list returns null or is empty gives 0.
     */
    public static long directorySize(File path) {
        long size = 0L;
        if (path.exists()) {
            if (path.isFile()) {
                size = path.length();
            } else {
                String[] fileList = path.list();
                if (fileList != null && fileList.length >= 1) {
                    for (String i : fileList) {
                        size += directorySize(new File(path, i));
                    }
                }
            }
        }
        return size;
    }

    /**
     * Each digest byte becomes two lowercase hex chars, high nibble first, so the 16-byte MD5
     * gives 32 chars; the & 0xF masks off the sign bits of the widened byte, e.g. byte -85 (0xAB)
     * gives "ab".
     */
    public static String md5Hex(byte[] key) {
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(key);
            byte[] digest = digester.digest();

            char[] hexChars = new char[digest.length * 2];
            int index = 0;
            for (byte b : digest) {
                hexChars[index++] = hexDigits[b >>> 4 & 0xF];
                hexChars[index++] = hexDigits[b & 0xF];
            }
            return new String(hexChars);
        } catch (Exception e) {
            throw new E((short) -1, null, e);
        }
    }

    public static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static void initPaths(Context context) {
        // The unlocked null check skips the lock once all four roots are set; inside the lock they
        // are set again without a second check.
        if (internalCacheRoot == null || internalFilesRoot == null
                || externalCacheRoot == null || externalFilesRoot == null) {
            synchronized (StorageUtils.class) {

                internalCacheRoot = context.getCacheDir().getAbsolutePath() + StorageUtils.cipsDir;
                internalFilesRoot = context.getFilesDir().getAbsolutePath() + StorageUtils.cipsDir;

                try {
                    // External roots are used only when external storage is mounted. Otherwise, or
                    // if getting the external directories throws (as when one of them returns
                    // null), both fall back to the internal roots.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        externalCacheRoot = context.getExternalCacheDir().getAbsolutePath() + StorageUtils.cipsDir;
                        externalFilesRoot = context.getExternalFilesDir("").getAbsolutePath() + StorageUtils.cipsDir;
                    } else {
                        externalCacheRoot = internalCacheRoot;
                        externalFilesRoot = internalFilesRoot;
                    }
                } catch (Throwable throwable) {
                    externalCacheRoot = internalCacheRoot;
                    externalFilesRoot = internalFilesRoot;
                }

            }
        }
    }

    /**
     * The app's directory on shared storage, or null when there is none.
     */
    public static File getPublicDir(Context context) {
        return context.getExternalFilesDir(null);
    }
}
