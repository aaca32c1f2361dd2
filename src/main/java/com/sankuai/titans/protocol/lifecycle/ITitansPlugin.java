package com.sankuai.titans.protocol.lifecycle;

import android.app.Activity;
import android.view.View;

import com.sankuai.titans.protocol.context.ITitansContext;

/**
 * A web container plugin: told when the container is ready, and given each page's events; it
 * takes only those it needs.
 */
public interface ITitansPlugin {
    /**
     * Does nothing by default; a plugin overrides it to act once the container is ready.
     */
    default void onTitansReady(ITitansContext context) {
    }

    /** Null when the plugin has nothing to do with pages. */
    default IWebPageLifeCycle getWebPageLifeCycle() {
        return null;
    }

    /** Null when the plugin has nothing to do with the container's life. */
    default IContainerLifeCycle getContainerLifeCycle() {
        return null;
    }

    /** The plugin's row in the debug panel, or null for none. */
    default View getDebugItem(Activity activity) {
        // A plugin adds no debug row unless it overrides this.
        return null;
    }
}
