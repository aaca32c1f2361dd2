package com.meituan.met.mercury.load.core;

import java.util.Set;

/** A load's callback with what the load asked for: the loader, and the resource names and version. */
public final class StrategyLoadCallback {
    public final DDLoader loader;
    public final Set<String> resourceNames;
    public final String resourceName;
    public final String resourceVersion;

    /**
     * The name set is stored as given, so later changes by the caller show here. Nothing requires
     * either the set or the single name, so either may be null.
     */
    public StrategyLoadCallback(DDLoader loader, Set<String> resourceNames, String resourceName, String resourceVersion) {
        this.loader = loader;
        this.resourceNames = resourceNames;
        this.resourceName = resourceName;
        this.resourceVersion = resourceVersion;
    }
}
