/*
 * Start-and-stop contract implemented by the triggers shown here.
 */
package com.meituan.android.common.locate.locator.trigger;

public interface Trigger {

    void start();

    void onStop();
}
