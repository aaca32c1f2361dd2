package com.meituan.met.mercury.load.core;

/** Where a load looks for a resource: only what is stored on the device, or the server first. */
public enum DDLoadStrategy {
    /**
     * In ResourceLoadTask, any strategy but NET_FIRST, null included, fails at once.
     */
    LOCAL_ONLY,
    NET_FIRST
}
