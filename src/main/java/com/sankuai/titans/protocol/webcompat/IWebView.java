package com.sankuai.titans.protocol.webcompat;

/**
 * The web view the container shows pages in.
 */
public interface IWebView {
}
