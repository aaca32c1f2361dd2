// Stand-in for Compose's SemanticsPropertiesKt (short name r): f marks the node a traversal group
// (isTraversalGroup = true).
package androidx.compose.ui.semantics;

public final class r {
    public static void f(j config) {
        p.isTraversalGroup.a(config, Boolean.TRUE);
    }
}
