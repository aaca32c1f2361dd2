package com.sankuai.titans.protocol.services;

import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.protocol.services.statisticInfo.BridgeInfo;

import java.util.Map;

/**
 * Where the container's statistics go: built entities, bridge call records and errors caught in
 * a class.
 */
public interface IStatisticsService {
    void titansStatics(StatisticsEntity entity);

    void reportBridgeInfo(BridgeInfo bridgeInfo);

    void reportClassError(String className, String method, Exception e, Map<String, Object> tags);
}
