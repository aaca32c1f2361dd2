package com.meituan.dio;

import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads one entry of a ".dio" archive (a zip file) out of a stream over the whole archive.
 */
public final class DioInputStream extends FilterInputStream {
    public DioInputStream(InputStream archive, ResourceKey key) throws IOException {
        super(new ZipInputStream(archive));
        ZipInputStream zip = (ZipInputStream) in;
        // Entries are scanned in archive order. The first one named key.name wins, and the stream
        // is left at the start of its data.
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            if (entry.getName().equals(key.name)) {
                return;
            }
        }
        // Closing the zip stream also closes the archive stream passed in.
        zip.close();
        throw new FileNotFoundException(key.name);
    }
}
