package androidx.compose.animation.core;

/**
 * Stand-in for the short-named Compose easing type: maps an animation's fraction to its eased
 * fraction. Only the member the callers use.
 */
public interface z {
    float a(float fraction);
}
