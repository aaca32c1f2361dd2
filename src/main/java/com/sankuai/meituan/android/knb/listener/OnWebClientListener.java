package com.sankuai.meituan.android.knb.listener;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

/**
 * Hooks into the page's loading: start, finish, errors and URL overrides. Returning true from
 * shouldOverrideUrlLoading means the listener handled the URL.
 */
public interface OnWebClientListener {
    void onPageFinished(String url);

    void onPageStarted(String url, Bitmap favicon);

    void onReceivedError(int errorCode, String errorCodeMsg, String failingUrl);

    boolean shouldOverrideUrlLoading(String url);

    /**
     * The load waits on handler: proceed() continues it and cancel() stops it.
     */
    void onReceivedSslError(SslErrorHandler handler, SslError error);
}
