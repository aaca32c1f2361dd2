package com.meituan.android.common.statistics.tag;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.JsonUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Tags written from outside the app's code (web containers): each is kept on the default channel
 * for the events that follow.
 */
public final class TagManager {
    private static final TagManager INSTANCE = new TagManager();

    private TagManager() {
    }

    public static TagManager getInstance() {
        return INSTANCE;
    }

    public void writeTag(String tag, JSONObject values) {
        writeTag(tag, JsonUtil.jsonObjectToMap(values));
    }

    public void writeTag(String tag, Map<String, Object> values) {
        Statistics.getChannel().updateTag(tag, values);
    }
}
