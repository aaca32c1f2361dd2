// Stand-in for Compose's node comparator (short name e0), type 1 only: layout nodes by depth, then
// by identity hash so that distinct nodes of one depth both stay in a set.
package androidx.compose.ui.node;

import java.util.Comparator;

public final class e0 implements Comparator<LayoutNode> {
    public final int type;

    public e0(int type) {
        this.type = type;
    }

    @Override
    public int compare(LayoutNode first, LayoutNode second) {
        int byDepth = Integer.compare(first.depth, second.depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    }
}
