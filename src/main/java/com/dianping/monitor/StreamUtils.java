package com.dianping.monitor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.util.zip.GZIPOutputStream;

/** Stream helpers of the monitor's uploads. */
public final class StreamUtils {

    /**
     * Any failure on close is swallowed, and a null stream is skipped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** The gzip form of data, null when it can't be made. */
    public static byte[] compress(byte[] data) {
        // Reading out only after the try block matters: closing the gzip stream writes its
        // trailer, so bytes taken inside the block would be a cut-off stream.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            // A null data array throws here and is caught, so the result is null.
            gzip.write(data);
        } catch (Exception e) {
            return null;
        }
        return out.toByteArray();
    }

    /** The app's version name, as the metric reports carry it. */
    public static String getAppVersion(android.content.Context context) {
        return com.dianping.networklog.LoganUtils.getAppVersion(context);
    }
}
