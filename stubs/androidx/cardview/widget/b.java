package androidx.cardview.widget;

/**
 * Stand-in for CardView's shadow padding rules under their short name: a is the horizontal
 * padding, b the vertical one (one and a half times the shadow), each growing by the part of the
 * corner radius the content would overlap when overlap is prevented.
 */
public final class b {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private b() {
    }

    public static float a(float cornerRadius, float shadowSize, boolean preventCornerOverlap) {
        return preventCornerOverlap ? (float) (shadowSize + (1 - COS_45) * cornerRadius) : shadowSize;
    }

    public static float b(float cornerRadius, float shadowSize, boolean preventCornerOverlap) {
        return preventCornerOverlap ? (float) (shadowSize * 1.5f + (1 - COS_45) * cornerRadius) : shadowSize * 1.5f;
    }
}
