package com.meituan.passport;

import java.util.ArrayList;

/**
 * A list made with room for a given number of items: the shared DebugCallback's default holder.
 */
public final class SizedBuffer extends ArrayList<Object> {
    public SizedBuffer(int capacity) {
        // The capacity only reserves room: the list starts empty and grows past it.
        super(capacity);
    }
}
