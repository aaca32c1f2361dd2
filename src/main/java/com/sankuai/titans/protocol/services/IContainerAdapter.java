package com.sankuai.titans.protocol.services;

import android.content.Context;
import android.graphics.Color;

/**
 * What a web container page needs from its host: the scheme its pages are opened by, the query
 * parameter of that scheme that carries the page address, and how the WebView looks.
 */
public abstract class IContainerAdapter {

    public abstract String scheme();

    public abstract String h5UrlParameterName();

    public int getWebViewBackgroundColor(Context context) {
        return Color.WHITE;
    }
}
