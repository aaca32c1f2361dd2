package androidx.compose.ui.node;

/**
 * Stand-in for Compose's DelegatingNode under its short name: o_2 is the first node it delegates
 * to (the delegates chain through f_3).
 */
public class n extends androidx.compose.ui.p {
    public androidx.compose.ui.p o_2;
}
