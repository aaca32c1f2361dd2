package androidx.compose.animation.core;

/**
 * Stand-in for Compose's VectorizedDurationBasedAnimationSpec under the short name the code writes
 * (M0; Compose is not served here): i gives the value and d the velocity at a play time in
 * nanoseconds; f is the delay and j the duration, in milliseconds.
 */
public interface M0<V extends r> {
    V d(long playTimeNanos, V initialValue, V targetValue, V initialVelocity);

    int f();

    V i(long playTimeNanos, V initialValue, V targetValue, V initialVelocity);

    int j();
}
