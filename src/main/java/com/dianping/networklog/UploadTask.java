/*
 * Mutable holder for one upload: retry count, session, upload parameters and a text processor.
 */
package com.dianping.networklog;

public final class UploadTask {
    public int retryCount;
    public LogFileInfo2 session;
    public LogUploadParams uploadConfig;
    public androidx.emoji2.text.r textProcessor;
}
