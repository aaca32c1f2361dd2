package androidx.compose.animation.core;

/**
 * Stand-in for the short-named Compose animation class whose static float table the unionid
 * store's getCachedFloats caches in s (null until first use).
 */
public final class t {
    public static float[] s;
}
