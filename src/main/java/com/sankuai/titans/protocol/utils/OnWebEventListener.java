/*
 * Empty WebView event callbacks; subclasses override only the scroll, visibility or size hooks
 * they need.
 */
package com.sankuai.titans.protocol.utils;

public class OnWebEventListener {

    // WebView用户位置变化回调
    public void onWebViewScrollChanged(int newX, int newY, int oldX, int oldY) {
    }

    // WebView是否显示回调
    public void onVisibleChanged(boolean isVisible) {
    }

    // WebView大小变化回调
    public void onWebViewSizeChanged(int w, int h, int ow, int oh) {
    }
}
