/*
 * Keeps entries in insertion order, enforces the owner's capacity in addLast, and calls recycle()
 * on entries it discards.
 */
package com.meituan.android.yoda.model.behavior.collection;

import com.meituan.android.yoda.interfaces.Recyclable;

import java.util.Iterator;
import java.util.LinkedList;

public final class BoundedEntryList extends LinkedList {
    public final EntryQueue owner;

    public BoundedEntryList(EntryQueue entryQueue) {
        this.owner = entryQueue;
    }

    @Override
    public final void addLast(Object obj) {
        EntryQueue queue = this.owner;
        // Drop the oldest entries once the queue is full
        if (queue.maxSize != -1) {
            // Evicts from the head until there is room. For example, with maxSize 15 and 15
            // entries held, one is removed and the size is back to 15 after the add.
            while (size() >= queue.maxSize) {
                removeFirst();
            }
        }
        super.addLast(obj);
    }

    @Override
    public final void clear() {
        // Only the first element's type is checked before every element is recycled.
        if (size() > 0 && (get(0) instanceof Recyclable)) {
            Iterator it = iterator();
            while (it.hasNext()) {
                ((Recyclable) it.next()).recycle();
            }
        }
        super.clear();
    }

    @Override
    public final Object removeFirst() {
        // The entry is recycled before it is returned, so the caller gets an object that is
        // already reset and back in its pool.
        Object removeFirst = super.removeFirst();
        if (removeFirst instanceof Recyclable) {
            ((Recyclable) removeFirst).recycle();
        }
        return removeFirst;
    }
}
