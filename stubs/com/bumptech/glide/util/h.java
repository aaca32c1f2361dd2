// Stand-in for Glide's Util (short name h; Glide is not served): d is a snapshot list of a
// collection, safe to walk while the collection changes; a holds the hex digits; e checks a size.
package com.bumptech.glide.util;

import java.util.ArrayList;
import java.util.Collection;

public final class h {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private h() {
    }

    /** Whether a width and height are both positive or both the original size. */
    public static boolean e(int width, int height) {
        return (width > 0 || width == com.bumptech.glide.request.target.c.ORIGINAL)
                && (height > 0 || height == com.bumptech.glide.request.target.c.ORIGINAL);
    }

    public static <T> ArrayList<T> d(Collection<T> collection) {
        return new ArrayList<>(collection);
    }
}
