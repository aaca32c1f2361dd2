/*
 * Callback interface with a single onTrigger method that takes no arguments.
 */
package com.meituan.android.common.metricx.helpers;

public interface TriggerListener {
    void onTrigger();
}
