package androidx.compose.foundation.gestures.snapping;

/** Stand-in for the snap fling's step callback under its short name: told the offset still to go after each step. */
public interface d {
    void a(float remaining);
}
