package com.sankuai.titans.statistics.impl.performance;

/**
 * Container performance reports, sent through TitansStatistics.create.
 */
public interface WebContainerPerformService {
}
