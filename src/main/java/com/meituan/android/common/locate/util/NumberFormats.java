/*
 * Provides one shared number formatter that uses the default locale and rounds half up to at most
 * six fraction digits.
 */
package com.meituan.android.common.locate.util;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 格式化工具
 */
public abstract class NumberFormats {

    public static final NumberFormat formatter;

    static {
        formatter = NumberFormat.getNumberInstance();
        formatter.setMaximumFractionDigits(6);
        formatter.setRoundingMode(RoundingMode.HALF_UP);
    }
}
