package com.dianping.logreportswitcher;

import com.dianping.logreportswitcher.utils.DistributionInfo;

/** The log-report switch: a report is on unless the distribution config turns its name off. */
public final class LogReportSwitch {
    public static final LogReportSwitch a = new LogReportSwitch();

    public boolean i(String reportName) {
        String value = DistributionInfo.getString(reportName);
        // A missing item reads as "", so a report stays on unless its item is exactly "0" or
        // "false".
        return !"0".equals(value) && !"false".equals(value);
    }
}
