package com.sankuai.titans.protocol.utils;

/**
 * An event dispatched to the page as a DOM CustomEvent: its name and its detail.
 */
public interface JsCustomEvent<T> {
    /**
     * The name a page's event listener must match.
     */
    String getAction();

    T getData();
}
