package com.sankuai.meituan.trafficcontroller.bean;

import java.util.List;

/**
 * One traffic-control strategy: the url prefixes it applies to.
 */
public final class TrafficStrategy {
    /**
     * Null until set.
     */
    public List<String> urls;
}
