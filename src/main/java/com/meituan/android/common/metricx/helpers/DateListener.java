/*
 * Callback that DateAlarm.addListener stores and may call at once with currentDate.
 */
package com.meituan.android.common.metricx.helpers;

public interface DateListener {
    void onDate(String date);
}
