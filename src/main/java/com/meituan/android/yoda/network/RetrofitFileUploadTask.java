/*
 * Defers one file upload until run, which passes the stored request fields, the file and a
 * DelegatingHandler callback to the client's Retrofit requester. Nothing happens if no requester
 * is set at that moment.
 */
package com.meituan.android.yoda.network;

import com.meituan.android.yoda.callbacks.DelegatingHandler;

import java.io.File;
import java.util.HashMap;

public final class RetrofitFileUploadTask implements Runnable {

    public final NetworkClient client;

    public final String path;
    public final int requestCode;
    public final String listIndex;
    /**
     * Here fingerprint comes before feVersion, the reverse of RetrofitCallTask, and both are
     * Strings, so swapping them still compiles.
     */
    public final String fingerprint;
    public final String feVersion;
    public final File file;
    public final boolean accessibilityEnabled;
    public final HashMap params;
    public final DelegatingHandler callback;

    public RetrofitFileUploadTask(NetworkClient client, String path, int requestCode, String listIndex, String fingerprint, String feVersion, File file,
                           boolean accessibilityEnabled, HashMap params, DelegatingHandler callback) {
        this.client = client;
        this.path = path;
        this.requestCode = requestCode;
        this.listIndex = listIndex;
        this.fingerprint = fingerprint;
        this.feVersion = feVersion;
        this.file = file;
        this.accessibilityEnabled = accessibilityEnabled;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // If the requester is null when the task runs, the upload is skipped and the callback is
        // never invoked.
        if (client.retrofitService != null) {
            client.retrofitService.uploadFile(path, requestCode, listIndex, fingerprint, feVersion, file, accessibilityEnabled, params, callback);
        }
    }
}
