// Stand-in for Compose's SemanticsConfiguration (short name j): the semantics properties a node
// sets, by key.
package androidx.compose.ui.semantics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class j {
    public final Map<p.Key, Object> values = new LinkedHashMap<>();
}
