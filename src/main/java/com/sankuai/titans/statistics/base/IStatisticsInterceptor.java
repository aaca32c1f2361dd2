package com.sankuai.titans.statistics.base;

import com.sankuai.titans.protocol.bean.report.StatisticsEntity;

/**
 * Sees each entity before it is reported and returns the entity to report in its place.
 */
public interface IStatisticsInterceptor {
    /**
     * Returns the entity that is reported in place of the one passed in.
     */
    StatisticsEntity intercept(StatisticsEntity entity);
}
