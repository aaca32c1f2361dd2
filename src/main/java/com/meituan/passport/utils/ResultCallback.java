/*
 * A callback with an integer status notification and a separate finish notification.
 */
package com.meituan.passport.utils;

public interface ResultCallback {
    void onStatus(int i);

    void onFinish();
}
