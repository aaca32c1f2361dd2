/*
 * Two no-argument hooks, onSuccess and onFailure, for an upload's outcome.
 */
package com.meituan.shadowsong.mss;

public interface UploadCallback {
    void onSuccess();
    void onFailure();
}
