// Stand-in for AndroidX DynamicAnimation's SpringForce under its short name (c); AndroidX
// DynamicAnimation is not served. i is the rest position, d and e how close the value and how slow
// the velocity must be to count as at rest; a(dt, value, velocity) steps a damped spring (unit mass,
// stiffness 1500, damping ratio 0.5) by dt ms and gives the new value and velocity.
package androidx.dynamicanimation.animation;

import androidx.compose.animation.e0;

public class c {
    /**
     * Fixed; SpringForce lets both be set, these being its defaults.
     */
    private static final double STIFFNESS = 1500.0;
    private static final double DAMPING_RATIO = 0.5;

    public double i;
    public double d = 0.75;
    public double e = 0.75 * 62.5;

    public e0 a(long deltaMillis, float value, float velocity) {
        double t = deltaMillis / 1000.0;
        double omega = Math.sqrt(STIFFNESS);
        double decay = DAMPING_RATIO * omega;
        double omegaD = omega * Math.sqrt(1 - DAMPING_RATIO * DAMPING_RATIO);
        double x0 = value - i;
        double cosCoeff = x0;
        double sinCoeff = (decay * x0 + velocity) / omegaD;
        double envelope = Math.exp(-decay * t);
        double cos = Math.cos(omegaD * t);
        double sin = Math.sin(omegaD * t);
        double x = envelope * (cosCoeff * cos + sinCoeff * sin);
        double v = -decay * x + envelope * omegaD * (sinCoeff * cos - cosCoeff * sin);
        e0 state = new e0();
        state.a = (float) (x + i);
        state.b_3 = (float) v;
        return state;
    }
}
