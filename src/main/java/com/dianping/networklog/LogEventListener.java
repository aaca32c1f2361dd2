/*
 * Callbacks for log errors, progress, completion and the detailed result of each upload.
 */
package com.dianping.networklog;

public interface LogEventListener {
    void onError(String error);
    void onProgress(long progress);
    void onFinish();
    void onUploadResult(int code, String reason, long size, long offset, String loganId, long currentOffset, boolean isFinish, String logDirName);
}
