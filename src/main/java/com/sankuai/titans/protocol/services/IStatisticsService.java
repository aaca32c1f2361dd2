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

    /**
     * tags may be null, because the default overload below passes null.
     */
    void reportClassError(String className, String method, Exception e, Map<String, Object> tags);

    /** An error caught in a class, with no tags; a Throwable that is not an Exception is wrapped. */
    default void reportClassError(String className, String method, Throwable e) {
        // Wrapping lets Errors and other Throwables go through the Exception-only method, with the
        // original kept as the cause.
        reportClassError(className, method, e instanceof Exception ? (Exception) e : new Exception(e), null);
    }
}
