/*
 * DetailUnit with an extras map that stays null until assigned; the two constructors mirror
 * DetailUnit's background and foreground forms.
 */
package com.meituan.metrics.traffic.trace;

import java.util.HashMap;

public final class ExtendedDetailUnit extends DetailUnit {
    public HashMap extras;

    public ExtendedDetailUnit(long d, long u) {
        super(d, u);
    }

    public ExtendedDetailUnit(long d, long u, boolean isWifi) {
        super(d, u, isWifi);
    }
}
