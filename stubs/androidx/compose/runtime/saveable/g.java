// Stand-in for Compose's SaveableStateHolder implementation under its short name (Compose is not
// served): a holds the saved states by key, b the registry holders of the keys now shown.
package androidx.compose.runtime.saveable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g {
    public final Map a;
    public final Map b = new LinkedHashMap();

    public g(Map savedStates) {
        this.a = savedStates;
    }
}
