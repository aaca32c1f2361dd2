// Stand-in for Compose's platform fling friction constant (short name L0): a is Android's scroll
// friction, 0.015.
package androidx.compose.animation;

public final class L0 {
    public static final float a = 0.015f;

    private L0() {
    }
}
