package androidx.compose.foundation.layout;

/**
 * Stand-in for the short-named Compose layout class the code keeps as a padding value; no member
 * of it is called.
 */
public final class J {
}
