package kotlin.reflect.jvm.internal.impl.load.kotlin.header;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for kotlin-reflect's class header kind under its short name: the kinds by the id the
 * header's "k" argument gives (c), UNKNOWN for an id it does not know; b is the companion.
 */
public enum a {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    public static final Companion b = new Companion();
    public static final Map<Integer, a> c = new HashMap<>();

    static {
        for (a kind : values()) {
            c.put(kind.id, kind);
        }
    }

    public final int id;

    a(int id) {
        this.id = id;
    }

    public static final class Companion {
    }
}
