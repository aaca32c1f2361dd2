package androidx.compose.ui.graphics;

/** Stand-in for Compose's Path, the outline a generic shape follows. */
public interface Path {
}
