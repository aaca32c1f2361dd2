// Stand-in for the short-named helper the generated resource accessors call
// (kotlin.reflect.jvm.internal.impl.load.java.descriptors.f): g gives the one-item set of a
// resource's file path.
package kotlin.reflect.jvm.internal.impl.load.java.descriptors;

import java.util.Collections;
import java.util.Set;

public final class f {
    private f() {
    }

    public static Set<String> g(String path) {
        return Collections.singleton(path);
    }
}
