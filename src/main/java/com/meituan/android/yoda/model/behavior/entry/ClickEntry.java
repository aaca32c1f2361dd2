/*
 * Pooled record of one click: position, click count and time. recycle resets it and returns it to
 * a shared pool of up to 60 objects.
 */
package com.meituan.android.yoda.model.behavior.entry;

import com.meituan.android.yoda.interfaces.Recyclable;
import com.meituan.android.yoda.model.behavior.collection.RecycleBuffer;

public final class ClickEntry implements Recyclable {
    public static final RecycleBuffer POOL = new RecycleBuffer(60);
    public int clicks;
    public StringBuilder text;
    public long time;
    public float x;
    public float y;
    /** The class and id of the view clicked ("Empty Zone" and -1 when none was). */
    public String viewName;
    public int viewId;

    @Override
    public final void recycle() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.clicks = 0;
        this.time = 0L;
        // text must already be set, because both recycle and toString reuse it.
        StringBuilder sb = this.text;
        sb.delete(0, sb.length());
        POOL.push(this);
    }

    public final String toString() {
        // Reuses text as scratch space and gives, for example, "(12.5,40.0,1,1000)". The returned
        // String stays the same after text is later cleared.
        StringBuilder sb = this.text;
        sb.delete(0, sb.length());
        sb.append("(");
        sb.append(this.x);
        sb.append(",");
        sb.append(this.y);
        sb.append(",");
        sb.append(this.clicks);
        sb.append(",");
        sb.append(this.time);
        sb.append(")");
        return sb.toString();
    }
}
