package com.sankuai.titans.protocol.services;

import android.content.Context;
import android.graphics.Color;

/**
 * What a web container page needs from its host: the scheme its pages are opened by, the query
 * parameter of that scheme that carries the page address, how the WebView looks, which bars
 * it shows and the host's own plugin.
 */
public abstract class IContainerAdapter {

    public abstract String scheme();

    /**
     * The query parameter that holds the page address in URIs of the scheme above.
     */
    public abstract String h5UrlParameterName();

    public int getWebViewBackgroundColor(Context context) {
        // White unless a subclass overrides this.
        return Color.WHITE;
    }

    /** Whether the page shows the container's title bar and its debug bar. */
    public boolean showTitleBar() {
        return true;
    }

    /**
     * The debug bar stays hidden unless a subclass returns true.
     */
    public boolean showDebugBar() {
        return false;
    }

    /** The host's own plugin, told of the page's lifecycle; none unless the host has one. */
    public com.sankuai.titans.protocol.lifecycle.ITitansPlugin getBusinessPlugin() {
        return null;
    }
}
