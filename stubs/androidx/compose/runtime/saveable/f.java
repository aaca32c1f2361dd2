// Stand-in for Compose's per-key registry holder of the SaveableStateHolder under its short name
// (Compose is not served): a is the key, b whether its state is saved, c the registry whose d
// returns the values to save.
package androidx.compose.runtime.saveable;

import java.util.Map;

public final class f {
    /** The key's registry: d performs the save. */
    public interface Registry {
        Map d();
    }

    public final Object a;
    public boolean b = true;
    public final Registry c;

    public f(Object key, Registry registry) {
        this.a = key;
        this.c = registry;
    }
}
