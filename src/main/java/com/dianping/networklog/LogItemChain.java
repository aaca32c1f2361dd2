/*
 * Resolves JSON by asking each ChannelUsage in the list, in order, and returning the first
 * non-null result.
 */
package com.dianping.networklog;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class LogItemChain extends JsonProviderBase {
    public final List items;

    public LogItemChain(List list) {
        this.items = list;
    }

    @Override
    public final JSONObject resolveJson() {
        // The untyped list is iterated as ChannelUsage. A null list, or items that all return
        // null, yield null.
        List<ChannelUsage> list = this.items;
        if (list != null) {
            for (ChannelUsage item : list) {
                JSONObject json = item.toJson();
                if (Logan.debug) {
                    Objects.toString(json);
                }
                if (json != null) {
                    return json;
                }
            }
        }
        return null;
    }
}
