package com.meituan.android.yoda.fragment;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function1;

/**
 * A WebViewClient built with a kind, written from its one caller (compose.web.WebPageLambda, kind 2):
 * the web page's view keeps no link itself; a link the page opens is handed to the given callback
 * (the page's own custom-tab opener) as its URL string.
 */
public final class LinkWebViewClient extends WebViewClient {
    public final int kind;
    public final Function1<Object, Object> onUrl;

    public LinkWebViewClient(int kind, Function1<Object, Object> onUrl) {
        this.kind = kind;
        this.onUrl = onUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Every link, whatever its scheme, goes to the callback as a string.
        onUrl.invoke(request.getUrl().toString());
        // Returning true keeps the web view itself from leaving the loaded page.
        return true;
    }
}
