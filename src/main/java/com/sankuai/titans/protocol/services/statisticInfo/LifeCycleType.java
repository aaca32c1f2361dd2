package com.sankuai.titans.protocol.services.statisticInfo;

/**
 * Where a plugin hooks in: the container's lifecycle or the web page's.
 */
public enum LifeCycleType {
    /**
     * CONTAINER matches IContainerLifeCycle and WEB_PAGE matches IWebPageLifeCycle.
     */
    CONTAINER,
    WEB_PAGE
}
