package com.dianping.networklog;

import org.json.JSONObject;

/**
 * A source of one JSON object for the log; toJson gives what resolveJson finds, or null.
 */
public interface ChannelUsage {

    JSONObject resolveJson();

    default JSONObject toJson() {
        return resolveJson();
    }
}
