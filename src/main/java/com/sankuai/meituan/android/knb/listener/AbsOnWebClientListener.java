/*
 * Base for OnWebClientListener in which each callback is empty or returns false, so a subclass
 * overrides only the page, error, SSL, HTTP-error or key-event hooks it needs.
 */
package com.sankuai.meituan.android.knb.listener;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public abstract class AbsOnWebClientListener implements OnWebClientListener {
    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onReceivedError(int errorCode, String errorCodeMsg, String failingUrl) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    @Override
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {

    }

    /**
     * These two hooks also receive the WebView itself and return false unless overridden.
     */
    public boolean onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        return false;
    }

    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return false;
    }

}
