package com.sankuai.meituan.retrofit2;

/**
 * Holds the distribution info of a wrapped response and the target it is passed on to.
 */
public final class InfoHolder {
    /**
     * Both fields start null; callers set them directly.
     */
    public Object info;
    public InfoTarget target;
}
