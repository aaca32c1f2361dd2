/*
 * Shared hook instance and sampling interval, 1000 ms by default, volatile so other threads see
 * updates.
 */
package com.meituan.android.common.metricx;

import com.meituan.android.common.metricx.bytehook.ByteHook;

public abstract class HookSettings {

    public static final ByteHook hook = new ByteHook();

    public static volatile int sampleIntervalMs = 1000;
}
