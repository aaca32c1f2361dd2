/*
 * Holds one shared map of String keys to ContainerState, created in the static initializer;
 * readers lock the instance.
 */
package com.meituan.crashreporter.container;

import java.util.HashMap;

public final class ContainerRegistry {
    public static final ContainerRegistry INSTANCE;
    public HashMap<String, ContainerState> containers;

    static {
        ContainerRegistry registry = new ContainerRegistry();
        registry.containers = new HashMap<>(8);
        INSTANCE = registry;
    }

}
