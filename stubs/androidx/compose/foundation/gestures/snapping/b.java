package androidx.compose.foundation.gestures.snapping;

import androidx.compose.foundation.gestures.G0;

/** Stand-in for Compose's snap layout approach under its short name: c moves the scope for a fling of the given offset and velocity. */
public interface b {
    Object c(G0 scope, Float offset, Float velocity, d onAnimationStep, g continuation);
}
