/*
 * Callback with one hook per string result and a separate completion hook.
 */
package com.meituan.android.common.metricx.utils;

public interface Listener {

    void onResult(String str);

    void onComplete();
}
