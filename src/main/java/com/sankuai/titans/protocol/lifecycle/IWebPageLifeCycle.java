package com.sankuai.titans.protocol.lifecycle;

import android.webkit.ConsoleMessage;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.utils.WebResourceError;

/**
 * A page's events as a plugin sees them; it takes only those it needs.
 */
public interface IWebPageLifeCycle {
    /** True when the plugin has handled the navigation, so the page does not load it. */
    default boolean onWebOverrideUrlLoading(ITitansWebPageContext context, WebOverrideUrlLoadingParam param) {
        // By default the navigation goes on as usual.
        return false;
    }

    /** The answer to a page's request, or null to let the page load it. */
    default WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, WebResourceRequest request) {
        // By default the WebView loads the resource itself.
        return null;
    }

    /** True when the plugin has consumed the page's console message. */
    default boolean onConsoleMessage(ITitansWebPageContext context, ConsoleMessage consoleMessage) {
        // By default the message is left unconsumed.
        return false;
    }

    /** True when the plugin has handled the load of the url itself. */
    default boolean onWebUrlLoad(ITitansWebPageContext context, WebUrlLoadParam param) {
        // By default the plugin leaves the load to the container.
        return false;
    }

    /**
     * The plugin is only told of the error and returns nothing.
     */
    default void onWebReceivedError(ITitansWebPageContext context, WebResourceRequest request, WebResourceError error) {
    }

    /**
     * The plugin is only told of the HTTP error response and returns nothing.
     */
    default void onWebReceivedHttpError(ITitansWebPageContext context, WebResourceRequest request, WebResourceResponse response) {
    }
}
