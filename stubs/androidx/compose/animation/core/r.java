package androidx.compose.animation.core;

/**
 * Stand-in for Compose's AnimationVector under the short name the code writes (r): the animated
 * values an animation spec moves between (Compose is not served here).
 */
public abstract class r {
}
