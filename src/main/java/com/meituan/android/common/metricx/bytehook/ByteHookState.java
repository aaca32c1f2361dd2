/*
 * Mutable holder for a single int state value.
 */
package com.meituan.android.common.metricx.bytehook;

public final class ByteHookState {
    public int state;
}
