package androidx.compose.ui.node;

/**
 * Stand-in for a Compose modifier node role under its short name: y0 is told that the layout it
 * is placed in must be drawn again (the coordinator given).
 */
public interface p {
    void y0(Object coordinator);
}
