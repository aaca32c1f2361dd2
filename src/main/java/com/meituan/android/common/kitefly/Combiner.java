package com.meituan.android.common.kitefly;

/**
 * Merges an old and a new value of a kind into one.
 */
public interface Combiner<T> {

    T combine(T oldVal, T newVal);
}
