package androidx.compose.foundation.lazy.layout;

/**
 * Stand-in for an element type of Compose's lazy layout under its short name (a type only: a
 * vector of them is kept).
 */
public class h {
}
