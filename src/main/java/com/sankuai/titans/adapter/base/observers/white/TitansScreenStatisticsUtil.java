/*
 * Lazily creates one ScreenReportService through the statistics utility and hands the same
 * instance to every caller. A volatile field with a double-checked lock makes concurrent first
 * calls create it only once.
 */
package com.sankuai.titans.adapter.base.observers.white;

import com.sankuai.titans.statistics.impl.TitansStatisticsUtil;

public class TitansScreenStatisticsUtil {
    private static volatile ScreenReportService sReportService;

    public static ScreenReportService getScreenStatics() {
        if (sReportService == null) {
            synchronized (TitansScreenStatisticsUtil.class) {
                if (sReportService == null) {
                    sReportService = TitansStatisticsUtil.get().create(ScreenReportService.class);
                }
            }
        }
        return sReportService;
    }
}
