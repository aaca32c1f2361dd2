/*
 * Merges an existing Long value with a new one into a single Long result.
 */
package com.meituan.android.common.kitefly;

public interface LongCombiner {

    Long combine(Long oldVal, Long newVal);

}
