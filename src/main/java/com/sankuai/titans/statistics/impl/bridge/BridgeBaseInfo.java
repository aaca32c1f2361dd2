/*
 * Common bridge-call fields added to the inherited report fields; each is a public string that
 * Gson writes under its annotated JSON name, filled by subclass factories or chained setters.
 */
package com.sankuai.titans.statistics.impl.bridge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class BridgeBaseInfo extends BaseInfo {
    @SerializedName("callbackId")
    @Expose
    public String callbackId;

    @SerializedName("method")
    @Expose
    public String method;

    @SerializedName("param")
    @Expose
    public String param;

    @SerializedName("source")
    @Expose
    public String source;

    @SerializedName("status")
    @Expose
    public String status;
}
