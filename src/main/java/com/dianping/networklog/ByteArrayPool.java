/*
 * Keeps released byte buffers for reuse, up to 1024 bytes in total. Each pooled buffer sits in two
 * lists: one in insertion order, used to evict the oldest, and one sorted by length, used to find
 * a big enough buffer. Both put and take hold the pool's lock.
 */
package com.dianping.networklog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

public final class ByteArrayPool {
    public static final ByteArrayLengthComparator LENGTH_COMPARATOR = new ByteArrayLengthComparator();
    public final LinkedList buffersByLastUse = new LinkedList();
    public final ArrayList buffersBySize = new ArrayList(64);
    public int currentSize = 0;
    public final int sizeLimit;

    public ByteArrayPool() {
        this.sizeLimit = 1024;
    }

    public final void put(byte[] buffer) {
        synchronized (this) {
            if (buffer.length > sizeLimit) {
                return;
            }
            buffersByLastUse.add(buffer);
            // binarySearch returns -(insertion point) - 1 when no equal length exists; this turns
            // it back into the insertion point so the list stays sorted.
            int index = Collections.binarySearch(buffersBySize, buffer, LENGTH_COMPARATOR);
            if (index < 0) {
                index = -index - 1;
            }

            buffersBySize.add(index, buffer);
            currentSize += buffer.length;

            synchronized (this) {
                // drop the oldest buffers until the pool is within its size limit
                while (currentSize > sizeLimit) {
                    byte[] oldest = (byte[]) buffersByLastUse.remove(0);
                    // remove(Object) matches by equals, which for arrays is identity, so exactly
                    // that instance is removed.
                    buffersBySize.remove(oldest);
                    currentSize -= oldest.length;
                }
            }
        }
    }

    public final synchronized byte[] take() {

        for (int i = 0; i < this.buffersBySize.size(); ++i) {
            byte[] buffer = (byte[]) this.buffersBySize.get(i);
            // Because put refuses buffers over 1024 bytes, only buffers of exactly 1024 bytes are
            // ever handed out.
            if ((buffer).length >= 1024) {
                this.currentSize -= (buffer).length;
                this.buffersBySize.remove(i);
                this.buffersByLastUse.remove(buffer);
                return buffer;
            }
        }

        return new byte[1024];

    }
}
