// Stand-in for Glide's byte array pool (short name b): lends 64 KiB buffers and takes them back.
package com.bumptech.glide.util.a;

import java.util.ArrayDeque;

public final class b {
    private static final ArrayDeque<byte[]> pool = new ArrayDeque<>();

    public static synchronized byte[] a() {
        byte[] buffer = pool.poll();
        return buffer != null ? buffer : new byte[65536];
    }

    public static synchronized void b(byte[] buffer) {
        if (pool.size() < 8) pool.push(buffer);
    }
}
