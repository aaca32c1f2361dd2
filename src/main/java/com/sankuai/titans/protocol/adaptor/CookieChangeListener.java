package com.sankuai.titans.protocol.adaptor;

/**
 * Told when the app's cookies change.
 */
public interface CookieChangeListener {
}
