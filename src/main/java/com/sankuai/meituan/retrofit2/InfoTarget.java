package com.sankuai.meituan.retrofit2;

/**
 * Receives the distribution info that an InfoHolder passes on.
 */
public final class InfoTarget {
    /**
     * Starts null; there is no setter, so callers assign it directly.
     */
    public Object info;
}
