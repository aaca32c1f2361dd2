/*
 * Holds the IServiceManager installed through setTitansService in a static field, and exposes its
 * statistics service. getStatisticsService returns null until a manager is set, so callers must
 * check for null, as ColorUtils does before reporting.
 */
package com.sankuai.titans.protocol.utils;

import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.services.IStatisticsService;

public class ServiceManagerUtil {

    private static IServiceManager serviceManager;

    public static void setTitansService(IServiceManager serviceManager) {
        ServiceManagerUtil.serviceManager = serviceManager;
    }

    public static IServiceManager getServiceManager() {
        return serviceManager;
    }

    public static IStatisticsService getStatisticsService() {
        if (serviceManager != null) {
            return serviceManager.getStatisticsService();
        } else {
            return null;
        }
    }

}
