/*
 * Holds one of several unrelated layouts, chosen by constructor and recorded in kind: an
 * access-ordered LinkedHashMap used as a bounded LRU (kind 0), a D value read by intAt and
 * objectAt (kind 2), and resource values (kind 4). addLast and removeFirst treat elements as an
 * Object or long ring buffer. head, mask and tail change meaning with the layout, so each method
 * is valid only for the layout it casts elements to.
 */
package com.meituan.dio.utils;

import android.content.res.Resources;

import androidx.compose.runtime.changelist.D;
import androidx.fragment.app.M;
import androidx.room.coroutines.j;

import com.sankuai.gn.android.intermedia.IntermediaColor;
import com.sankuai.gn.android.intermedia.IntermediaDimen;
import com.sankuai.gn.android.intermedia.IntermediaDrawableIds;

import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;

public final class LruCache2 {
    public final int kind;
    public int head;
    public int mask;
    public Object elements;
    public int tail;

    public LruCache2(int kind) {
        this.kind = kind;
    }

    /**
     * Stores a drawable, two pixel dimensions and the white color from the host's resources in
     * elements, head, mask and tail.
     */
    public LruCache2(M host) {
        this.kind = 4;
        Resources resources = host.getResources();
        resources.getDrawable(IntermediaColor.passport_meituan_color);
        this.elements = resources.getDrawable(IntermediaDrawableIds.passport_actionbar_back);
        this.head = resources.getDimensionPixelSize(IntermediaDimen.passport_action_bar_size);
        this.mask = resources.getDimensionPixelSize(IntermediaDimen.passport_text_size_h18);
        this.tail = resources.getColor(android.R.color.white);
    }

    public LruCache2() {
        this.kind = 0;
        // Access order makes get move an entry to the end, so iteration starts at the least
        // recently used one; DioFile's eviction relies on that.
        this.elements = new LinkedHashMap<>(0, 0.75F, true);
    }

    public LruCache2(D dVar) {
        this.kind = 2;
        this.elements = dVar;
    }

    /**
     * Appends at tail of a ring buffer whose length is a power of two with mask one less, so &
     * mask wraps the index. When tail reaches head the buffer is full and is doubled with the
     * older part moved to the front: length 4 with head 2 copies slots 2..3 to 0..1 and 0..1 to
     * 2..3, then head is 0, tail 4, mask 7.
     */
    public final void addLast(j jVar) {
        Object[] objArr = (Object[]) this.elements;
        int i = this.tail;
        objArr[i] = jVar;
        int i2 = this.mask & (i + 1);
        this.tail = i2;
        if (i2 == this.head) {
            // buffer is full: double it and unwrap the contents
            int length = objArr.length;
            int i3 = length - this.head;
            int newLength = length << 1;
            // A negative doubled length means the shift overflowed int.
            if (newLength >= 0) {
                Object[] objArr2 = new Object[newLength];
                ArraysKt.copyInto(objArr, objArr2, 0, this.head, length);
                Object[] objArr3 = (Object[]) this.elements;
                ArraysKt.copyInto(objArr3, objArr2, i3, 0, this.head);
                this.elements = objArr2;
                this.head = 0;
                this.tail = length;
                this.mask = newLength - 1;
                return;
            }
            throw new RuntimeException("Max array capacity exceeded");
        }
    }

    public final int intAt(int i) {
        return ((D) this.elements).c[this.tail + i];
    }

    public final Object objectAt(int i) {
        return ((D) this.elements).e[this.mask + i];
    }

    /**
     * Here tail is the element count and head the read index; removes the long at head, wraps head
     * forward and throws NoSuchElementException when empty.
     */
    public final long removeFirst() {
        int i = this.tail;
        if (i != 0) {
            long[] jArr = (long[]) this.elements;
            int i2 = this.head;
            long j = jArr[i2];
            this.head = (i2 + 1) & this.mask;
            this.tail = i - 1;
            return j;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final String toString() {
        String format;
        int i = this.kind;
        if (i == 0) {
            synchronized (this) {
                // Hit rate is the integer percent of tail hits over all lookups: 3 hits and 1 miss
                // give 75, no lookups give 0. maxSize prints 5, the limit DioFile enforces.
                int size = this.tail + this.mask;
                int i2 = 0;
                if (size != 0) {
                    i2 = (this.tail * 100) / size;
                }
                format = String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]", new Object[]{Integer.valueOf(5), Integer.valueOf(this.tail), Integer.valueOf(this.mask), Integer.valueOf(i2)});
            }
            return format;
        }
        return super.toString();
    }
}
