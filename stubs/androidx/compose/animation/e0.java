// Stand-in for Compose's fling calculator (short name e0): friction a and the physical
// deceleration constant b_3 that its caller sets.
package androidx.compose.animation;

public final class e0 {
    public float a;
    public float b_3;
}
