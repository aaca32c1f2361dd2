package com.meituan.metrics.laggy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Map;

/**
 * One main-thread lag: the page it happened on, how long the main thread was held, the stack
 * samples taken meanwhile and the message trace around it, with the report's extra tags.
 */
public final class LagEvent {
    public final String pageName;
    public final long duration;
    public final Map<String, Object> reportConfig;
    public final List<String> stackTraces;
    public final String trace;

    public long timestamp;
    public String uuid;
    public boolean fpsSampling;
    public String currentPage;
    /** The page left last: its name, or a reference to it. */
    public Object previousPage;
    public String appState;

    public LagEvent(String pageName, long duration, Map<String, Object> reportConfig, List<String> stackTraces, String trace) {
        this.pageName = pageName;
        this.duration = duration;
        this.reportConfig = reportConfig;
        this.stackTraces = stackTraces;
        this.trace = trace;
    }

    /**
     * org.json drops a key whose value is null, so a missing uuid, page or trace leaves out that
     * field entirely.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("pageName", pageName);
        json.put("duration", duration);
        json.put("ts", timestamp);
        json.put("uuid", uuid);
        json.put("fpsSampling", fpsSampling);
        json.put("currentPage", currentPage);
        // A reference whose page has been collected gives null, and the field is then left out.
        Object page = previousPage instanceof Reference ? ((Reference<?>) previousPage).get() : previousPage;
        // A page that is not a String is recorded as its class name, such as an activity's class.
        json.put("previousPage", page == null || page instanceof String ? page : page.getClass().getName());
        json.put("appState", appState);
        json.put("stackTraces", new JSONArray(stackTraces));
        json.put("trace", trace);
        if (reportConfig != null) {
            // Tags are written last, so a tag named like a built-in field, such as "pageName",
            // replaces that field.
            for (Map.Entry<String, Object> tag : reportConfig.entrySet()) {
                json.put(tag.getKey(), tag.getValue());
            }
        }
        return json;
    }
}
