/*
 * Holds one network log entry's env, tags and details, and renders them as a JSON object with
 * those three keys.
 */
package com.meituan.metrics.traffic.report;

import com.meituan.android.common.metricx.utils.MetricxLogs;

import java.util.Map;

import org.json.JSONObject;

public final class NetLogContent {
    public Map tags;
    public JSONObject details;
    public JSONObject env;

    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        // Keys are put in the order env, tags, details; if a step throws, the error is logged and
        // the JSON built so far is still returned, so a failed tags conversion leaves details out
        // too.
        try {
            json.put("env", this.env);
            json.put("tags", new JSONObject(this.tags));
            json.put("details", this.details);
        } catch (Throwable th) {
            MetricxLogs.getLogger().logError("netLogContent toString failed: " + th.getMessage(), th);
        }
        return json.toString();
    }
}
