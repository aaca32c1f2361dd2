package com.meituan.metrics.laggy.respond.model;

import com.meituan.metrics.model.MetricsRecord;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** One measured touch response: how long the page took to answer a touch, and where it was. */
public final class ResponseInfo extends MetricsRecord {
    public long responseTime;
    public String techStack;
    public String gatherSource;
    public String pageBundle;
    public String pageNickname;
    public Map<String, Object> extras;

    @Override
    public JSONObject toJson() throws JSONException {
        // JSONObject.put with a null value removes the key, so a null pageName, pageBundle or
        // pageNickname is left out of the JSON.
        JSONObject json = new JSONObject();
        json.put("pageName", pageName);
        json.put("responseTime", responseTime);
        json.put("techStack", techStack);
        json.put("gatherSource", gatherSource);
        json.put("pageBundle", pageBundle);
        json.put("pageNickname", pageNickname);
        return json;
    }
}
