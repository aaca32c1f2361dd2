/*
 * Builds a bridge timing record: bridgeTiming stamps a fixed type, code and creation time, and
 * chained setters, each returning this, fill the call fields and any error details before
 * reporting.
 */
package com.sankuai.titans.statistics.impl.bridge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BridgeTimingInfo extends BridgeBaseInfo {
    @SerializedName("errorCode")
    @Expose
    public String errorCode;


    /**
     * Type and code are inline literals here; every other field stays null until its setter runs.
     */
    public static BridgeTimingInfo bridgeTiming() {
        BridgeTimingInfo bridgeTimingInfo = new BridgeTimingInfo();
        bridgeTimingInfo.type = "NativeBridgeTime";
        bridgeTimingInfo.code = "42000";
        bridgeTimingInfo.recordTime = System.currentTimeMillis();
        return bridgeTimingInfo;
    }

    public BridgeTimingInfo setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }


    public BridgeTimingInfo setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }


    /**
     * The text goes into the inherited message field, while errorCode stays a separate string.
     */
    public BridgeTimingInfo setErrorMessage(String errorMessage) {
        super.message = errorMessage;
        return this;
    }


    public BridgeTimingInfo setMethod(String method) {
        super.method = method;
        return this;
    }


    public BridgeTimingInfo setParam(String param) {
        super.param = param;
        return this;
    }

    public BridgeTimingInfo setSource(String source) {
        super.source = source;
        return this;
    }

    public BridgeTimingInfo setStatus(String status) {
        super.status = status;
        return this;
    }

}
