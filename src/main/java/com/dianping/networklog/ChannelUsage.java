package com.dianping.networklog;

import org.json.JSONObject;

/**
 * A source of one JSON object for the log: its own object (buildJson), what it resolves to
 * (resolveJson, its own object unless it looks elsewhere), and toJson, the resolved one; null
 * where there is none.
 */
public interface ChannelUsage {

    /**
     * Implementers override this. Without an override, every method gives null.
     */
    default JSONObject buildJson() {
        return null;
    }

    default JSONObject resolveJson() {
        return buildJson();
    }

    default JSONObject toJson() {
        return resolveJson();
    }
}
