package androidx.compose.ui;

/**
 * Stand-in for Compose's Modifier.Node under its short name: c_3 the kinds this node is, d_3 the
 * kinds it and the nodes after it are, f_3 the next node in the chain.
 */
public class p {
    public int c_3;
    public int d_3;
    public p f_3;
}
