/*
 * Holds the arguments of one request so it can run later, for example on NetworkClient's executor.
 * When run, it passes them unchanged to the client's Retrofit requester. The mode chooses between
 * sendRequest with a plain listener and sendHandledRequest with a DelegatingHandler.
 */
package com.meituan.android.yoda.network;

import com.meituan.android.yoda.callbacks.DelegatingHandler;
import com.meituan.android.yoda.interfaces.RequestListener;

import java.util.HashMap;

public final class RetrofitCallTask implements Runnable {
    public final NetworkClient client;
    public final String path;
    public final int requestCode;
    public final String listIndex;
    public final String feVersion;
    public final String fingerprint;
    public final boolean accessibilityEnabled;
    public final HashMap params;
    /**
     * The declared type is RequestListener even when a non-zero mode requires a DelegatingHandler,
     * so nothing catches a mismatch until run.
     */
    public final RequestListener callback;
    public final int mode;

    public RetrofitCallTask(NetworkClient client, String path, int requestCode, String listIndex, String feVersion, String fingerprint, boolean accessibilityEnabled,
                     HashMap params, RequestListener callback, int mode) {
        this.mode = mode;
        this.client = client;
        this.path = path;
        this.requestCode = requestCode;
        this.listIndex = listIndex;
        this.feVersion = feVersion;
        this.fingerprint = fingerprint;
        this.accessibilityEnabled = accessibilityEnabled;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Mode 0 passes the callback as a plain RequestListener. Any other mode casts it to
        // DelegatingHandler, which throws ClassCastException if the callback is not one.
        switch (mode) {
            case 0:
                // The requester is read when the task runs, not when it is built; if it is null at
                // that moment the request is skipped and the callback is never called.
                if (client.retrofitService != null) {
                    client.retrofitService.sendRequest(path, requestCode, listIndex, feVersion, fingerprint,
                            accessibilityEnabled, params, callback);
                }
                break;
            default:
                if (client.retrofitService != null) {
                    client.retrofitService.sendHandledRequest(path, requestCode, listIndex, feVersion, fingerprint,
                            accessibilityEnabled, params, (DelegatingHandler) callback);
                }
                break;
        }
    }

}
