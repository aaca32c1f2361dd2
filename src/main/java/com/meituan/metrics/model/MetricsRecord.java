package com.meituan.metrics.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One metric as it is reported: its report type (2 for records that count against the daily
 * quota), the page it belongs to, and its values as JSON.
 */
public abstract class MetricsRecord {
    public int reportType;
    public String pageName;

    public String getPageName() {
        return pageName;
    }

    public boolean isValid() {
        return true;
    }

    public abstract JSONObject toJson() throws JSONException;
}
