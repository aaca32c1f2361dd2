/*
 * Contract for registering listeners to loading-state changes.
 */
package com.meituan.passport.module;

public interface ListenerRegistry {
    void addListener(StateListener onQrScanStateChangeListener);
}
