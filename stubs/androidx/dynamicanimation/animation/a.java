// Stand-in for AndroidX DynamicAnimation's AnimationHandler under its short name (a); AndroidX
// DynamicAnimation is not served. a holds the animations' delayed start times, b the running
// animations (a finished one leaves a null slot, and e says the list needs compacting), c the
// dispatcher its frame provider is made from, d that provider; f keeps one handler per thread.
package androidx.dynamicanimation.animation;

import com.meituan.android.yoda.model.behavior.tool.SensorProbeCollector;

import java.util.ArrayList;

public class a {
    public static final ThreadLocal<a> f = new ThreadLocal<>();

    public final androidx.collection.SimpleArrayMap<Object, Long> a = new androidx.collection.SimpleArrayMap<>();
    public final ArrayList<Object> b = new ArrayList<>();
    public Object c;
    public SensorProbeCollector d;
    public boolean e;
}
