package com.meituan.android.common.statistics.Interface;

/**
 * Extra settings the host may give analytics: where reports go.
 */
public abstract class AbsExtraParameter {
    /**
     * Returned unchanged by Statistics.getExtraParameter.
     */
    public abstract String getReportUrl();
}
