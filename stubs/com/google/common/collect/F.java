// Stand-in for Guava's RegularImmutableList under its short name (F): b is the empty list.
package com.google.common.collect;

public final class F extends D {
    public static final F b = new F();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
