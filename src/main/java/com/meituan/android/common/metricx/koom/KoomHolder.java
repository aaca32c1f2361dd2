/*
 * Holds one process-wide Koom instance, created when this class is first loaded.
 */
package com.meituan.android.common.metricx.koom;

public abstract class KoomHolder {
    public static final Koom koom = new Koom();
}
