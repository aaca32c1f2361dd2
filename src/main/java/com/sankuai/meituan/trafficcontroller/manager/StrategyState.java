package com.sankuai.meituan.trafficcontroller.manager;

import com.sankuai.meituan.trafficcontroller.bean.TrafficStrategy;

/**
 * The state kept for one url prefix: the strategy that matched it.
 */
public final class StrategyState {
    /**
     * Null until a strategy is set for this prefix.
     */
    public TrafficStrategy strategy;
}
