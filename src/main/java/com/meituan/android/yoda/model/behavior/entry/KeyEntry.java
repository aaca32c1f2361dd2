/*
 * Pooled record of a key event with position, label and code. recycle clears it and returns it to
 * a shared pool of up to 15 objects.
 */
package com.meituan.android.yoda.model.behavior.entry;

import com.meituan.android.yoda.interfaces.Recyclable;
import com.meituan.android.yoda.model.behavior.collection.RecycleBuffer;

public final class KeyEntry implements Recyclable {
    public static final RecycleBuffer POOL = new RecycleBuffer(15);
    public int code;
    public String label;
    public StringBuilder text;
    public float x;
    public float y;

    @Override
    public final void recycle() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.label = null;
        this.code = 0;
        StringBuilder sb = this.text;
        sb.delete(0, sb.length());
        POOL.push(this);
    }

    public final String toString() {
        // Builds "(x,y,label,code)" in the reused text buffer; a null label appears as the word
        // null.
        StringBuilder sb = this.text;
        sb.delete(0, sb.length());
        sb.append("(");
        sb.append(this.x);
        sb.append(",");
        sb.append(this.y);
        sb.append(",");
        sb.append(this.label);
        sb.append(",");
        sb.append(this.code);
        sb.append(")");
        return sb.toString();
    }
}
