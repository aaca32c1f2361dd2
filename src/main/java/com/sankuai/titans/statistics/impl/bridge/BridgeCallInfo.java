/*
 * Records the start of a bridge execution: bridgeExecStart stamps the fixed type, code and
 * creation time, and chained setters, each returning this, add the call's details, including an
 * originalMessage string.
 */
package com.sankuai.titans.statistics.impl.bridge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BridgeCallInfo extends BridgeBaseInfo {

    @SerializedName("originalMessage")
    @Expose
    public String originalMessage;

    private static final String BRIDGE_EXEC_START = "BridgeExecStart";
    private static final String BRIDGE_EXEC_START_CODE = "32030";


    /**
     * recordTime is taken here, so it marks when the record is created, not when the setters
     * finish or the record is reported.
     */
    public static BridgeCallInfo bridgeExecStart() {
        BridgeCallInfo bridgeCallInfo = new BridgeCallInfo();
        bridgeCallInfo.type = BRIDGE_EXEC_START;
        bridgeCallInfo.code = BRIDGE_EXEC_START_CODE;
        bridgeCallInfo.recordTime = System.currentTimeMillis();
        return bridgeCallInfo;
    }


    public BridgeCallInfo setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }


    public BridgeCallInfo setMethod(String method) {
        super.method = method;
        return this;
    }

    /**
     * Sets the only field this class adds; Gson writes it as "originalMessage".
     */
    public BridgeCallInfo setOriginalMessage(String originalMessage) {
        this.originalMessage = originalMessage;
        return this;
    }


    public BridgeCallInfo setParam(String param) {
        super.param = param;
        return this;
    }

    public BridgeCallInfo setSource(String source) {
        super.source = source;
        return this;
    }

    public BridgeCallInfo setStatus(String status) {
        super.status = status;
        return this;
    }
}
