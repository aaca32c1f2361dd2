/*
 * Casts both arguments to WifiInfo, so other element types throw ClassCastException; equal wifisig
 * values compare as 0.
 */
package com.sankuai.meituan.location.collector.provider;

import java.util.Comparator;

// Orders Wi-Fi entries by descending signal strength
public final class WifiSignalComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        int sig1 = ((WifiInfo) lhs).wifisig;
        int sig2 = ((WifiInfo) rhs).wifisig;
        if (sig1 < sig2) {
            return 1;
        }
        return sig1 > sig2 ? -1 : 0;
    }
}
