// Stand-in for AndroidX DynamicAnimation's spring animation under its short name (b); AndroidX
// DynamicAnimation is not served. b is its value and a_3 its velocity (per second), g..f the range
// the value stays in, l its spring, m an end position still to apply (Float.MAX_VALUE: none),
// h the time of its last frame (0: none yet), e whether it runs, c whether it was started,
// j its end listeners; b(value) sets the animated property, held here as property.
package androidx.dynamicanimation.animation;

import java.util.ArrayList;

public class b {
    public float b;
    public float a_3;
    public float g = -Float.MAX_VALUE;
    public float f = Float.MAX_VALUE;
    public c l = new c();
    public float m = Float.MAX_VALUE;
    public long h;
    public boolean e;
    public boolean c;
    public final ArrayList<Object> j = new ArrayList<>();
    public float property;

    public void b(float value) {
        property = value;
    }
}
