package com.dianping.nvnetwork.shark.monitor;

/**
 * Holds a weak reference (to the fragment a permission rationale is shown for) in one slot.
 */
public class WeakReferenceHolder {
    /**
     * Typed Object, so callers cast it.
     */
    public Object reference;
}
