package com.meituan.miscmonitor.monitor;

import com.meituan.miscmonitor.util.StackTraceFilter;

/**
 * A stack trace being trimmed for the native IO monitor (kind 7): payload holds the frames, count
 * how many of them are kept; each filter keeps only the frames it matches.
 */
public final class TypedHolder {
    public final int kind;
    public Object payload;
    public int count;

    /**
     * The char argument only tells this constructor apart from others; it is not stored.
     */
    public TypedHolder(int kind, char unused) {
        this.kind = kind;
    }

    public void trimStackTrace(StackTraceFilter filter) {
        // Payload must be null or a StackTraceElement array; anything else throws
        // ClassCastException.
        StackTraceElement[] frames = (StackTraceElement[]) payload;
        if (frames == null) {
            return;
        }
        // Count must not exceed the array's length. With 5 frames and 2 matches, the new array has
        // length 5, 2 slots are filled and count becomes 2.
        StackTraceElement[] kept = new StackTraceElement[count];
        int n = 0;
        for (int i = 0; i < count; i++) {
            if (filter.match(frames[i])) {
                kept[n++] = frames[i];
            }
        }
        payload = kept;
        // A later trim reads only the first count entries, so repeated filters narrow further.
        count = n;
    }
}
