package coil3.memory;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Stand-in for Coil's weak cache entry (coil3.memory.e): the image held weakly, its extras and its
 * size in bytes.
 */
public final class e {
    public final WeakReference<coil3.j> a;
    public final Map b;
    public final long c;

    public e(WeakReference<coil3.j> image, Map extras, long size) {
        this.a = image;
        this.b = extras;
        this.c = size;
    }
}
