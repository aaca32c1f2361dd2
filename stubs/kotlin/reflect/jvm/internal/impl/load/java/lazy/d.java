package kotlin.reflect.jvm.internal.impl.load.java.lazy;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for kotlin-reflect's lazy Java package fragment provider under its short name: c gives the
 * package fragments under a package name.
 */
public final class d {
    private final Map<kotlin.reflect.jvm.internal.impl.name.c, List<Object>> fragments;

    public d(Map<kotlin.reflect.jvm.internal.impl.name.c, List<Object>> fragments) {
        this.fragments = fragments;
    }

    public List<Object> c(kotlin.reflect.jvm.internal.impl.name.c packageName) {
        List<Object> found = fragments.get(packageName);
        return found == null ? Collections.emptyList() : found;
    }
}
