package com.sankuai.titans.protocol.webcompat;

/**
 * The web view the container shows pages in.
 */
public interface IWebView {
    /** Pixels a CSS pixel takes on screen. */
    float getScale();

    /** The page's height in CSS pixels. */
    int getContentHeight();
}
