/*
 * A ByteBuffer paired with a Long, with equality and hashing based on both values.
 */
package com.meituan.android.walle.internal;

import java.nio.ByteBuffer;

public final class BufferLongPair {

    public final ByteBuffer buffer;
    public final Long longValue;

    public BufferLongPair(final ByteBuffer buffer, final Long longValue) {
        this.buffer = buffer;
        this.longValue = longValue;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals this type; both fields
        // must be non-null, or equals and hashCode throw NullPointerException.
        if (object == null || BufferLongPair.class != object.getClass()) {
            return false;
        }
        BufferLongPair pair = (BufferLongPair) object;
        return buffer.equals(pair.buffer) && longValue.equals(pair.longValue);
    }

    @Override
    public final int hashCode() {
        int i = 31;
        int result = 1;
        // Example: a buffer hash of 2 and a long hash of 5 give (1*31+2)*31+5 = 1028.
        result = result * i + buffer.hashCode();
        result = result * i + longValue.hashCode();
        return result;
    }
}
