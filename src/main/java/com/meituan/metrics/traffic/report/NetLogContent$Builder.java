/*
 * Fluent builder that collects env, details and tags and copies them into a new NetLogContent on
 * build(); each setter returns the same builder so calls can chain.
 */
package com.meituan.metrics.traffic.report;

import androidx.annotation.Keep;

import java.util.Map;

import org.json.JSONObject;

@Keep
public class NetLogContent$Builder {
    private JSONObject details;
    private JSONObject env;
    private Map<String, Object> tags;

    /**
     * Accepts a map but stores nothing, so env keeps whatever the JSONObject overload last set.
     */
    @Deprecated
    public NetLogContent$Builder env(Map<String, Object> environment) {
        return this;
    }

    public NetLogContent$Builder env(JSONObject environment) {
        this.env = environment;
        return this;
    }

    public NetLogContent$Builder details(JSONObject details) {
        this.details = details;
        return this;
    }

    public NetLogContent$Builder tags(Map<String, Object> tags) {
        this.tags = tags;
        return this;
    }

    public NetLogContent build() {
        // Fields are assigned by reference, so later changes to the passed JSON objects or map
        // show in the built content.
        NetLogContent content = new NetLogContent();
        content.env = this.env;
        content.tags = this.tags;
        content.details = this.details;
        return content;
    }
}
