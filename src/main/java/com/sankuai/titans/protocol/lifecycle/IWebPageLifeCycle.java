package com.sankuai.titans.protocol.lifecycle;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.sankuai.titans.protocol.context.ITitansWebPageContext;

/**
 * A page's events as a plugin sees them; it takes only those it needs.
 */
public interface IWebPageLifeCycle {
    /** True when the plugin has handled the navigation, so the page does not load it. */
    default boolean onWebOverrideUrlLoading(ITitansWebPageContext context, WebOverrideUrlLoadingParam param) {
        return false;
    }

    /** The answer to a page's request, or null to let the page load it. */
    default WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, WebResourceRequest request) {
        return null;
    }
}
