// Stand-in for Compose's SemanticsModifierNode (short name n0): A0 writes the node's semantics into
// the configuration.
package androidx.compose.ui.node;

public interface n0 {
    void A0(androidx.compose.ui.semantics.j config);
}
