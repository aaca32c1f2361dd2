// Stand-in for AndroidX's AutoScrollHelper.ClampedScroller under its short name (androidx.core
// is not served here): e the start time, f the last step's time, g the stop time (-1 while
// running), h the value at the stop, i the ramp-down and j the ramp-up duration in ms, d_3 the
// direction (-1, 0 or 1); a(time) is the speed factor from 0 to 1 at that time.
package androidx.core.widget;

public class a {
    public long e;
    public long f;
    public long g = -1L;
    public float h;
    public int i = 500;
    public int j = 500;
    public int d_3;

    public float a(long time) {
        if (time < e) {
            return 0f;
        }
        if (g < 0 || time < g) {
            return 0.5f * clamp((time - e) / (float) j);
        }
        return (1f - h) + h * clamp((time - g) / (float) i);
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
