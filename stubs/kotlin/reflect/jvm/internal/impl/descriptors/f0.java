package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for kotlin-reflect's Visibilities holder under the short name the code writes (f0):
 * a, the order of the visibilities that have one. Visibility.compareVisibility reads it; no
 * visibility here is given an order, so the map stays empty.
 */
public final class f0 {
    /**
     * Empty here; kotlin-reflect's is filled.
     */
    public static final Map<Object, Integer> a = new HashMap<>();

    private f0() {
    }
}
