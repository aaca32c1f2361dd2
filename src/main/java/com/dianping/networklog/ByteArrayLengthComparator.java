/*
 * Orders byte arrays by length, shortest first; the subtraction cannot overflow because array
 * lengths are never negative.
 */
package com.dianping.networklog;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        byte[] first = (byte[]) obj;
        byte[] second = (byte[]) obj2;
        return (first).length - (second).length;
    }
}
