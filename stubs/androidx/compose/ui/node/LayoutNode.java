// Stand-in for Compose's layout node, only what the depth-sorted node sets use: E() tells whether
// the node is attached (has an owner), depth its level in the tree. The Compose stand-in draws with
// LayoutNodeView and makes none of these.
package androidx.compose.ui.node;

public class LayoutNode {
    public Object owner;
    public int depth;

    public boolean E() {
        return owner != null;
    }
}
