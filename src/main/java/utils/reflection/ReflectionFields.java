/*
 * Looks up two private static fields of TitansStatisticsUtil by reflection, once when the class
 * loads, and makes them accessible so they can be read or written.
 */
package utils.reflection;

import com.sankuai.titans.statistics.impl.TitansStatisticsUtil;

import java.lang.reflect.Field;

public abstract class ReflectionFields {
    public static boolean initialized;
    public static final Field containerServiceField;
    public static final Field bridgeReportServiceField;

    static {
        // Locals let the final fields stay null when the lookup fails.
        Field containerService = null;
        Field bridgeReportService = null;
        // If the first lookup throws, the second is never tried and both fields end up null; if
        // only the second throws, the first stays set, so callers must null-check each field.
        try {
            containerService = TitansStatisticsUtil.class.getDeclaredField("sContainerService");
            if (containerService != null) containerService.setAccessible(true);
            bridgeReportService = TitansStatisticsUtil.class.getDeclaredField("sBridgeReportService");
            if (bridgeReportService != null) bridgeReportService.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        containerServiceField = containerService;
        bridgeReportServiceField = bridgeReportService;
    }
}
