package com.meituan.android.downloadmanager.model;

/**
 * Why a download failed: a code (the HTTP status, or -1 when no answer came) and the message.
 */
public class DownloadException extends Exception {
    public final int code;

    public DownloadException(int code, String message) {
        // The message goes to Exception, so getMessage returns it.
        super(message);
        this.code = code;
    }
}
