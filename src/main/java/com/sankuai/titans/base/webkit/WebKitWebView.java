package com.sankuai.titans.base.webkit;

import android.content.Context;
import android.webkit.WebView;

import com.sankuai.titans.protocol.webcompat.IWebView;

/**
 * The container's web view on the system's WebKit.
 */
public class WebKitWebView extends WebView implements IWebView {
    /**
     * Only the code constructor is given, so this view cannot be inflated from a layout file.
     */
    public WebKitWebView(Context context) {
        super(context);
    }
}
