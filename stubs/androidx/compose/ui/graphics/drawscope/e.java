package androidx.compose.ui.graphics.drawscope;

/**
 * Stand-in for a minified Compose drawing type (short name e); the location SDK only stores a
 * value of it, so no member is used.
 */
public interface e {
}
