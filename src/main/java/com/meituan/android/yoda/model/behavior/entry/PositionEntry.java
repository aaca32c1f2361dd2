/*
 * Pooled record of x, y and z values with a time. recycle zeroes it and returns it to a shared
 * pool of up to 60 objects.
 */
package com.meituan.android.yoda.model.behavior.entry;

import com.meituan.android.yoda.interfaces.Recyclable;
import com.meituan.android.yoda.model.behavior.collection.RecycleBuffer;

public final class PositionEntry implements Recyclable {
    public static final RecycleBuffer POOL = new RecycleBuffer(60);
    public StringBuilder text;
    public long time;
    public float x;
    public float y;
    public float z;

    @Override
    public final void recycle() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.z = 0.0f;
        this.time = 0L;
        StringBuilder sb = this.text;
        sb.delete(0, sb.length());
        POOL.push(this);
    }

    public final String toString() {
        // Formats as "(x,y,z,time)", for example "(0.1,9.8,0.0,1000)", reusing text so each call
        // overwrites the previous contents.
        StringBuilder sb = this.text;
        sb.delete(0, sb.length());
        sb.append("(");
        sb.append(this.x);
        sb.append(",");
        sb.append(this.y);
        sb.append(",");
        sb.append(this.z);
        sb.append(",");
        sb.append(this.time);
        sb.append(")");
        return sb.toString();
    }
}
