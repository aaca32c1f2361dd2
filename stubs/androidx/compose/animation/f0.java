// Stand-in for Compose's fling deceleration rate (short name f0): a is ln(0.78) / ln(0.9).
package androidx.compose.animation;

public final class f0 {
    public static final float a = (float) (Math.log(0.78) / Math.log(0.9));

    private f0() {
    }
}
