// Stand-in for Glide's disk-cache write lock under its short name (b): a is the lock, b counts the
// threads interested in it (Glide is not served).
package com.bumptech.glide.load.engine.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class b {
    public final Lock a = new ReentrantLock();
    public int b;
}
