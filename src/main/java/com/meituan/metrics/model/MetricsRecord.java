package com.meituan.metrics.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One metric as it is reported: its status (2 once it is to be reported, counted against the
 * daily quota), the page it belongs to, and its values as JSON.
 */
public abstract class MetricsRecord {
    /**
     * 0 until set; 2 once the record is to be reported.
     */
    public int status;
    public String pageName;

    public String getPageName() {
        return pageName;
    }

    /**
     * Always true here; a subclass can override it to keep a record out.
     */
    public boolean isValid() {
        return true;
    }

    public abstract JSONObject toJson() throws JSONException;
}
