package com.sankuai.meituan.location.collector.utils;

/**
 * A callback left on a connection: kind says which role it plays (5: a tunnel session restarted by
 * owner), target is what it is about.
 */
public final class TypedCallback {
    public final int kind;
    public final Object owner;
    public final Object target;

    /**
     * Holds its arguments as given; nothing is checked, so any of them may be null.
     */
    public TypedCallback(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
