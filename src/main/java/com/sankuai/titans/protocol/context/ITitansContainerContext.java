package com.sankuai.titans.protocol.context;

import android.app.Activity;

import com.sankuai.titans.protocol.utils.OnWebEventListener;

/**
 * What a container (the page's activity) tells the plugins in its lifecycle callbacks.
 */
public interface ITitansContainerContext {
    ITitansContext getTitansContext();

    Activity getActivity();

    /**
     * Lets a plugin subscribe to the container's web events.
     */
    void registerWebEventListener(OnWebEventListener listener);
}
