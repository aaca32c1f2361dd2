// Stand-in for AndroidX's ViewCompat under its short name (androidx.core is not served here): a,
// the views' running animators.
package androidx.core.view;

import java.util.WeakHashMap;

public final class U {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();

    private U() {
    }
}
