package com.dianping.nvnetwork;

/**
 * Callback that receives a single boolean whenever a watched state changes.
 */
public interface StateListener {
    void onStateChanged(boolean state);
}
