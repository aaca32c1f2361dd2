// Stand-in for Compose's fling calculator (short name e0): friction a and the physical
// deceleration constant b_3 that its caller sets. Under the same name, a spring step's result
// (the spring stand-in androidx.dynamicanimation.animation.c): a the value, b_3 the velocity.
package androidx.compose.animation;

public final class e0 {
    public float a;
    public float b_3;
}
