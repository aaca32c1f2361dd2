// Stand-in for Glide's Util (short name h; Glide is not served): d is a snapshot list of a
// collection, safe to walk while the collection changes; a holds the hex digits.
package com.bumptech.glide.util;

import java.util.ArrayList;
import java.util.Collection;

public final class h {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private h() {
    }

    public static <T> ArrayList<T> d(Collection<T> collection) {
        return new ArrayList<>(collection);
    }
}
