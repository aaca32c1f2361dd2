/*
 * Combiner that adds two Long values by unboxing; a null operand throws NullPointerException.
 */
package com.meituan.android.common.sniffer;

import com.meituan.android.common.kitefly.Combiner;

public final class LongSumOperator implements Combiner<Long> {
    @Override
    public final Long combine(Long num, Long another) {
        return num + another;
    }
}
