/*
 * Builds a bridge callback failure record: the factory stamps a fixed type, code and the current
 * time, then chained setters fill the bridge and error fields before the caller reports the
 * object. A static check tells whether a status string marks a failed callback.
 */
package com.sankuai.titans.statistics.impl.bridge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BridgeCallFailInfo extends BridgeBaseInfo {
    @SerializedName("errorCode")
    @Expose
    public String errorCode;

    private static final String BRIDGE_STATUS_FAIL = "fail";
    private static final String BRIDGE_CALLBACK_FAILURE = "BridgeCallbackFailure";
    private static final String BRIDGE_CALLBACK_FAILURE_CODE = "12200";

    /**
     * Sets only type, code and recordTime; every bridge field and errorCode stays null until its
     * setter runs.
     */
    public static BridgeCallFailInfo bridgeCallbackFailure() {
        BridgeCallFailInfo bridgeCallFailInfo = new BridgeCallFailInfo();
        bridgeCallFailInfo.type = BRIDGE_CALLBACK_FAILURE;
        bridgeCallFailInfo.code = BRIDGE_CALLBACK_FAILURE_CODE;
        bridgeCallFailInfo.recordTime = System.currentTimeMillis();
        return bridgeCallFailInfo;
    }

    /**
     * Calls equals on the constant, so a null status yields false instead of throwing; the match
     * is case-sensitive, so "FAIL" is also false.
     */
    public static boolean isBridgeCallbackFail(String status) {
        return BRIDGE_STATUS_FAIL.equals(status);
    }

    public BridgeCallFailInfo setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }


    public BridgeCallFailInfo setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }


    /**
     * This class has no errorMessage field of its own; the text goes into the inherited message
     * field.
     */
    public BridgeCallFailInfo setErrorMessage(String errorMessage) {
        super.message = errorMessage;
        return this;
    }


    public BridgeCallFailInfo setMethod(String method) {
        super.method = method;
        return this;
    }


    public BridgeCallFailInfo setParam(String param) {
        super.param = param;
        return this;
    }

    public BridgeCallFailInfo setSource(String source) {
        super.source = source;
        return this;
    }

    public BridgeCallFailInfo setStatus(String status) {
        super.status = status;
        return this;
    }

}
