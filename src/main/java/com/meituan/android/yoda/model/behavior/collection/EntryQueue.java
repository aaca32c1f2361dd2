/*
 * Wraps a bounded entry list and takes a read-write lock's write lock for every operation. A plain
 * queue appends each new entry and evicts the oldest when full. A merging queue first looks for an
 * equal entry to fold the new one into. drainToStrings turns the contents into strings, then
 * empties the queue and recycles the entries.
 */
package com.meituan.android.yoda.model.behavior.collection;

import com.meituan.android.yoda.interfaces.Recyclable;
import com.meituan.android.yoda.model.behavior.entry.InputEntry;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EntryQueue {
    /**
     * -1 means unbounded; the constructor maps any non-positive capacity to it.
     */
    public int maxSize = -1;
    public final boolean merging;
    public final BoundedEntryList list;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public EntryQueue(int i, boolean z) {
        this.merging = z;
        this.maxSize = i > 0 ? i : -1;
        this.list = new BoundedEntryList(this);
    }

    public final void add(Recyclable recyclable) {
        this.lock.writeLock().lock();
        try {
            if (this.merging) {
                // Merging relies on compareTo to find a match, so entries lacking either interface
                // are rejected before the scan.
                if (!(recyclable instanceof Comparable) || !(recyclable instanceof Mergeable)) {
                    throw new RuntimeException("you must implement interface:Combine and Comparable");
                }
                boolean z = false;
                Iterator it = this.list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        // The new entry is the receiver. For InputEntry, a result of 0 means equal
                        // order values: orders 3 and 3 match, and labels "ab" and "c" become "abc"
                        // on the existing entry.
                        if (((Comparable) recyclable).compareTo(next) == 0) {
                            // Merge into the matching entry and recycle the new one
                            InputEntry inputEntry = (InputEntry) next;
                            inputEntry.label.append(((InputEntry) recyclable).label);
                            recyclable.recycle();
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!z) {
                    // No equal entry was found, so it is appended and may evict the oldest entry
                    // when the queue is full.
                    this.list.addLast(recyclable);
                }
            } else {
                this.list.addLast(recyclable);
            }
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    public final void clear() {
        this.lock.writeLock().lock();
        try {
            this.list.clear();
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    public final String[] drainToStrings() {
        // The write lock is taken, not the read lock, because the drain also clears the list.
        this.lock.writeLock().lock();
        try {
            String[] strArr = new String[this.list.size()];
            int i = 0;
            Iterator it = this.list.iterator();
            while (it.hasNext()) {
                strArr[i] = it.next().toString();
                i++;
            }
            // Clearing happens only after every string is built, because it recycles the entries
            // and resets their fields; an empty queue yields a zero-length array.
            this.list.clear();
            return strArr;
        } finally {
            this.lock.writeLock().unlock();
        }
    }
}
