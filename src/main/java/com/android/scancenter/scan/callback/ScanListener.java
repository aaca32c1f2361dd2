/*
 * Receives scan errors and changes in whether scanning is enabled.
 */
package com.android.scancenter.scan.callback;

/**
 * 蓝牙扫描监听
 */
public interface ScanListener {
    void onError(final com.android.scancenter.scan.exception.ScanException error);

    void onEnabledChanged(boolean enabled);
}
