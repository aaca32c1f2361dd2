package meituan.okhttp3;

import java.io.File;

/**
 * This code's response cache (okhttp's Cache) in a directory, handed on to a served okhttp3 Cache.
 */
public final class Cache {
    public final okhttp3.Cache delegate;

    public Cache(File directory) {
        // The size cap is 10 × 1024 × 1024 = 10,485,760 bytes; past it, the okhttp cache evicts
        // entries.
        delegate = new okhttp3.Cache(directory, 10L * 1024 * 1024);
    }
}
