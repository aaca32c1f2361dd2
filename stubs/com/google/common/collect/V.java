// Stand-in for Guava's ImmutableMap under its short name (V): e is the empty map.
package com.google.common.collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class V extends AbstractMap<Object, Object> {
    public static final V e = new V();

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
