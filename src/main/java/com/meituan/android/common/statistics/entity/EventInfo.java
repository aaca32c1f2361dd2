package com.meituan.android.common.statistics.entity;

import com.meituan.android.common.statistics.utils.JsonUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * One event as another process or a container hands it over: its name ("nm", as EventName's
 * values), business and page ids, labels, channel and whether it is an automatic page event
 * (isAuto 6).
 */
public final class EventInfo {
    public EventName nm;
    public String val_bid;
    public String val_cid;
    public Map<String, Object> val_lab;
    public String category;
    public int isAuto;

    /** Null when the text is not a JSON object. */
    public static EventInfo fromJson(String text) {
        return fromJson(JsonUtil.parseToJSONObject(text, null));
    }

    /** Null for a null object; an unknown name leaves nm null. */
    public static EventInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        EventInfo info = new EventInfo();
        String name = json.optString("nm");
        // Exact, case-sensitive match on the short name, so "MC" gives CLICK.
        for (EventName eventName : EventName.values()) {
            if (eventName.getValue().equals(name)) {
                info.nm = eventName;
            }
        }
        // The null fallback keeps missing ids null rather than empty text.
        info.val_bid = json.optString("val_bid", null);
        info.val_cid = json.optString("val_cid", null);
        // Labels are kept only when val_lab is a JSON object. Anything else gives null.
        JSONObject labels = json.optJSONObject("val_lab");
        info.val_lab = labels == null ? null : JsonUtil.jsonObjectToMap(labels);
        info.category = json.optString("category", null);
        // 0 when isAuto is missing or not a number.
        info.isAuto = json.optInt("isAuto");
        return info;
    }
}
