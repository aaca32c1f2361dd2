package androidx.compose.ui.input.pointer;

/**
 * Stand-in for Compose's PointerInputChange under its short name: a the pointer's id, h whether
 * it is down.
 */
public class s {
    public long a;
    public boolean h;
}
