package androidx.compose.ui.graphics;

/**
 * Stand-in for Compose's Shape: i is createOutline, the outline of the shape at the given packed
 * size, for a layout direction (k) and density (b).
 */
public interface Shape {
    Outline i(long size, androidx.compose.ui.unit.k layoutDirection, androidx.compose.ui.unit.b density);
}
