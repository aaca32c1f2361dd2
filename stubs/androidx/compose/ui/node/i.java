// Stand-in for a zero-argument lambda under the short name i, only c: it makes the empty map of
// layout nodes' original depths that a depth-sorted node set builds lazily.
package androidx.compose.ui.node;

import java.util.LinkedHashMap;

public final class i implements kotlin.jvm.functions.Function0 {
    public static final i c = new i();

    @Override
    public Object invoke() {
        return new LinkedHashMap<LayoutNode, Integer>();
    }
}
