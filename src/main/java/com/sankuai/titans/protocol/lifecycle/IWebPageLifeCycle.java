package com.sankuai.titans.protocol.lifecycle;

import com.sankuai.titans.protocol.context.ITitansWebPageContext;

/**
 * A page's events as a plugin sees them.
 */
public interface IWebPageLifeCycle {
    /** True when the plugin has handled the navigation, so the page does not load it. */
    boolean onWebOverrideUrlLoading(ITitansWebPageContext context, WebOverrideUrlLoadingParam param);
}
