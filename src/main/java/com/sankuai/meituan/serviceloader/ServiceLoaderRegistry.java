package com.sankuai.meituan.serviceloader;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Records, in load order, the names of the SDK classes that have been loaded; each registers its
 * name from its static initializer.
 */
public final class ServiceLoaderRegistry {
    /**
     * The synchronized wrapper guards add from static initializers running on several threads;
     * iterating still needs the set's lock. A repeated name keeps its first place.
     */
    public static final Set<String> loaded = Collections.synchronizedSet(new LinkedHashSet<>());

    private ServiceLoaderRegistry() {
    }

    public static void register(String name) {
        loaded.add(name);
    }
}
