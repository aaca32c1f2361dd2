package coil3.memory;

import java.util.Map;

/**
 * Stand-in for Coil's memory cache value (coil3.memory.b): the image found under a key, with its
 * extras.
 */
public final class b {
    public final coil3.j a;
    public final Map b;

    public b(coil3.j image, Map extras) {
        this.a = image;
        this.b = extras;
    }
}
