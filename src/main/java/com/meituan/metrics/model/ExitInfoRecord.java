package com.meituan.metrics.model;

import android.app.ApplicationExitInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How the previous run of the process ended, as the system kept it, with the URL its trace was
 * uploaded to (null when none was).
 */
public final class ExitInfoRecord extends MetricsRecord {
    public final ApplicationExitInfo exitInfo;
    public final String traceUrl;

    public ExitInfoRecord(ApplicationExitInfo exitInfo, String traceUrl) {
        this.exitInfo = exitInfo;
        this.traceUrl = traceUrl;
        // Status 2 marks it to be reported.
        this.status = 2;
        // exitInfo must not be null; it is read right here.
        this.pageName = exitInfo.getProcessName();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", "exitInfo");
        json.put("reason", exitInfo.getReason());
        json.put("status", exitInfo.getStatus());
        json.put("importance", exitInfo.getImportance());
        // A null description becomes the text "null" rather than dropping the key.
        json.put("description", String.valueOf(exitInfo.getDescription()));
        json.put("pid", exitInfo.getPid());
        json.put("processName", exitInfo.getProcessName());
        json.put("ts", exitInfo.getTimestamp());
        // JSONObject.NULL keeps the key with a null value; a plain null would remove the key.
        json.put("traceUrl", traceUrl == null ? JSONObject.NULL : traceUrl);
        return json;
    }
}
