package androidx.compose.foundation.gestures.snapping;

/** Stand-in for the snap animation's result under its short name: a the offset not consumed, b the animation state at the end. */
public final class a {
    public final float a;
    public final Object b;

    public a(float remaining, Object state) {
        this.a = remaining;
        this.b = state;
    }
}
