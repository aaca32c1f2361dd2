/*
 * Fixed-size stack used as an object pool. push stores an object only if it is not already held
 * and there is space left. pop returns the most recently pushed object, or null when empty.
 */
package com.meituan.android.yoda.model.behavior.collection;

import com.meituan.android.yoda.interfaces.Recyclable;

public final class RecycleBuffer implements Recyclable {
    public int capacity;
    public Object[] items;
    public int top;

    public RecycleBuffer(int i) {
        this.capacity = 4;
        this.top = -1;
        // A non-positive size gives zero capacity, so every push is dropped and pop always returns
        // null.
        this.capacity = i <= 0 ? 0 : i;
        this.items = new Object[this.capacity];
    }

    public final Object pop() {
        // After recycle() has dropped the array, the pool is rebuilt empty with the same capacity.
        if (this.items == null) {
            this.items = new Object[this.capacity];
            this.top = -1;
        }
        if (this.top < 0) {
            return null;
        }
        Object[] objArr = this.items;
        int i = this.top;
        Object obj = objArr[i];
        this.items[i] = null;
        this.top = i - 1;
        return obj;
    }

    public final void push(Recyclable recyclable) {
        if (this.items == null) {
            this.items = new Object[this.capacity];
            this.top = -1;
        }
        // Skip objects that are already pooled
        for (int i = 0; i <= this.top; i++) {
            if (this.items[i] == recyclable) {
                return;
            }
        }
        if (this.items == null) {
            this.items = new Object[this.capacity];
            this.top = -1;
        }
        // When full, for example top 59 with capacity 60, the object is simply not pooled.
        if (this.top < this.items.length - 1) {
            int i2 = this.top + 1;
            this.top = i2;
            this.items[i2] = recyclable;
        }
    }

    @Override
    public final void recycle() {
        this.items = null;
        this.top = -1;
    }
}
