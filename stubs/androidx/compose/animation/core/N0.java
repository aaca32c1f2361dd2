package androidx.compose.animation.core;

/**
 * Stand-in for Compose's VectorizedAnimationSpec under the short name the code writes (N0;
 * Compose is not served here): b tells whether it runs forever, d gives the value and i the
 * velocity at a play time in nanoseconds, h the end velocity and a the duration in nanoseconds.
 */
public interface N0 {
    boolean b();

    r d(long playTimeNanos, r initialValue, r targetValue, r initialVelocity);

    r i(long playTimeNanos, r initialValue, r targetValue, r initialVelocity);

    r h(r initialValue, r targetValue, r initialVelocity);

    long a(r initialValue, r targetValue, r initialVelocity);
}
