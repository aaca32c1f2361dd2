/*
 * Callback pair for a storage being opened and closed.
 */
package com.meituan.android.cipstorage;

public interface StorageCallback {
    void onOpen();
    void onClose();
}
