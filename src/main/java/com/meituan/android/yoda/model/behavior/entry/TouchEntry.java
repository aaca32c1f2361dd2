package com.meituan.android.yoda.model.behavior.entry;

import com.meituan.android.yoda.interfaces.Recyclable;
import com.meituan.android.yoda.model.behavior.collection.RecycleBuffer;

/**
 * Pooled record of one point of a touch path: raw position, pointer count and time; a pool of 60
 * matches the touch queue.
 */
public final class TouchEntry implements Recyclable {
    /**
     * One pool shared by every entry; recycle pushes entries back into it.
     */
    public static final RecycleBuffer POOL = new RecycleBuffer(60);
    public StringBuilder text;
    public long time;
    public float x;
    public float y;
    public int pointerCount;

    @Override
    public final void recycle() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.pointerCount = 0;
        this.time = 0L;
        // text is never created here, so it must be set before recycle or toString is called.
        text.delete(0, text.length());
        POOL.push(this);
    }

    public final String toString() {
        // As PositionEntry: e.g. x 1, y 2, 1 pointer, time 5 gives "(1.0,2.0,1,5)".
        text.delete(0, text.length());
        // The builder is reused across calls; the returned String is a separate copy and does not
        // change afterwards.
        return text.append("(").append(x).append(",").append(y).append(",").append(pointerCount).append(",")
                .append(time).append(")").toString();
    }
}
