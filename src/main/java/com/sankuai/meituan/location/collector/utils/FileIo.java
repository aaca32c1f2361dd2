package com.sankuai.meituan.location.collector.utils;

import com.sankuai.common.utils.NumberUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Whole-file reads and writes of the collector.
 */
public final class FileIo {
    private FileIo() {
    }

    /** The file's bytes, or null when it does not exist. */
    public static byte[] read(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads to the end of the stream rather than relying on the file length, which may
            // change while reading.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            NumberUtils.closeQuietly(in);
        }
    }

    public static void write(File file, byte[] bytes, boolean append) throws IOException {
        File parent = file.getParentFile();
        // Missing parent directories are made first; if that fails, the write stops with this
        // IOException before the stream is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // With append false, the file is truncated before writing.
        FileOutputStream out = new FileOutputStream(file, append);
        try {
            out.write(bytes);
        } finally {
            NumberUtils.closeQuietly(out);
        }
    }
}
