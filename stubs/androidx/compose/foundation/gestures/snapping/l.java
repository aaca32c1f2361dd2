package androidx.compose.foundation.gestures.snapping;

import androidx.compose.foundation.gestures.G0;

/**
 * Stand-in for Compose's snap animations under their short name (Compose is not served); the
 * stand-in moves the scope in one step instead of animating: a scrolls by offset (decay), b
 * scrolls by target (a tween toward it); both tell the step callback what is left.
 */
public final class l {
    private l() {
    }

    public static a a(G0 scope, float offset, Object state, Object decaySpec, d onAnimationStep, g continuation) {
        return step(scope, offset, state, onAnimationStep);
    }

    public static a b(G0 scope, float target, float offset, Object state, Object spec, d onAnimationStep, g continuation) {
        return step(scope, target, state, onAnimationStep);
    }

    private static a step(G0 scope, float delta, Object state, d onAnimationStep) {
        float remaining = delta - scope.a(delta);
        if (onAnimationStep != null) {
            onAnimationStep.a(remaining);
        }
        return new a(remaining, state);
    }
}
