package com.meituan.android.downloadmanager.callback;

import com.meituan.android.downloadmanager.model.DownloadException;
import com.meituan.android.downloadmanager.model.DownloadInfo;

/**
 * What a download's caller hears, on the main thread, each time with the download's info as far
 * as it is known; failures and time-outs come with their exception.
 */
public interface InfoLoadCallback {
    void onLoadStart(DownloadInfo info);

    void onLoadProgress(DownloadInfo info);

    void onLoadComplete(DownloadInfo info);

    /**
     * The exception's code is the HTTP status, or -1 when no answer came; info holds what is known
     * so far.
     */
    void onLoadFailure(DownloadInfo info, DownloadException e);

    void onLoadTimeOut(DownloadInfo info, DownloadException e);
}
