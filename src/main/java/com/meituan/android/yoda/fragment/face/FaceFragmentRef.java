/*
 * Pair of a FaceFragmentFactory and an integer action code, both set once in the constructor and
 * never changed.
 */
package com.meituan.android.yoda.fragment.face;

public final class FaceFragmentRef {
    public final int action;
    public final FaceFragmentFactory fragment;

    public FaceFragmentRef(FaceFragmentFactory fragmentFactory, int action) {
        this.action = action;
        this.fragment = fragmentFactory;
    }
}
