package com.sankuai.titans.protocol.utils;

import android.os.Environment;

/**
 * Where the container keeps files outside its own directories.
 */
public class CacheDirUtil {

    /** The root of the shared external storage, where pictures are saved before Android 10. */
    public static String getExternalStorageDir() {
        // Deprecated from API 29, where apps by default lose direct access to this path.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
