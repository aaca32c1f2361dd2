package coil3.memory;

import java.util.Map;

/**
 * Stand-in for Coil's strong cache entry (coil3.memory.d): the image held strongly, its extras and
 * its size in bytes.
 */
public final class d {
    public final coil3.j a;
    public final Map b;
    public final long c;

    public d(coil3.j image, Map extras, long size) {
        this.a = image;
        this.b = extras;
        this.c = size;
    }
}
