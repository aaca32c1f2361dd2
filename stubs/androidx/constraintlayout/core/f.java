// Stand-in for ConstraintLayout's solver variable (not served): h holds its nine strengths.
package androidx.constraintlayout.core;

public class f {
    public final float[] h = new float[9];
}
