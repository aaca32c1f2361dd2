package com.sankuai.titans.protocol.lifecycle;

/**
 * IWebPageLifeCycle that keeps every default; plugins override the page events they watch.
 */
public class WebPageLifeCycleAdapter implements IWebPageLifeCycle {
}
