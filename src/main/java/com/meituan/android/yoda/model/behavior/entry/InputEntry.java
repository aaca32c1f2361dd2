/*
 * Pooled record of labelled input, compared by its order value, so that a merging queue can join
 * entries with the same order by appending their labels.
 */
package com.meituan.android.yoda.model.behavior.entry;

import com.meituan.android.yoda.interfaces.Recyclable;
import com.meituan.android.yoda.model.behavior.collection.Mergeable;
import com.meituan.android.yoda.model.behavior.collection.RecycleBuffer;

public final class InputEntry implements Comparable, Mergeable, Recyclable {
    public static final RecycleBuffer POOL = new RecycleBuffer(15);
    public StringBuilder label;
    public int order;
    public StringBuilder text;
    public long time;

    @Override
    public final void recycle() {
        StringBuilder sb = this.label;
        sb.delete(0, sb.length());
        // -1 marks a reset entry, and compareTo never returns 0 when either side has order -1.
        this.order = -1;
        this.time = 0L;
        StringBuilder sb2 = this.text;
        sb2.delete(0, sb2.length());
        POOL.push(this);
    }

    public final int compareTo(Object obj) {
        InputEntry inputEntry = (InputEntry) obj;
        // With this.order 2, another entry's order of 5 or -1 gives -1, an order of 2 gives 0, and
        // an order of 1 gives 1.
        int i = -1;
        if (-1 != inputEntry.order && inputEntry.order <= this.order) {
            i = this.order == inputEntry.order ? 0 : 1;
        }
        return i;
    }

    public final String toString() {
        // Produces "(label,input,time)", overwriting whatever text held from the previous call.
        StringBuilder sb = this.text;
        sb.delete(0, sb.length());
        sb.append("(");
        sb.append(this.label);
        sb.append(",");
        sb.append("input");
        sb.append(",");
        sb.append(this.time);
        sb.append(")");
        return sb.toString();
    }
}
