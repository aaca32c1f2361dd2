package com.meituan.android.common.horn;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The header of the files Horn writes (the app's package), and the reading and writing of the
 * config texts.
 */
public final class FileHeader {
    public static String build(Context context) {
        return context.getPackageName();
    }

    public static String readText(File file) {
        try {
            // A missing or unreadable file reads as null, the same as no cached config.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void writeText(File file, String text) {
        // Null text deletes the file, so a later read gives null again.
        if (text == null) {
            file.delete();
            return;
        }
        // Makes the horn directory on the first write. A failed write is printed only in debug.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            if (HornConfig.debug) e.printStackTrace();
        }
    }
}
