/*
 * Factories for bridge failure records, one per kind of failure: a missing implementation, a
 * malformed call or scheme URL, and a white-list rejection. Each builds a new object, sets a fixed
 * type and code, stamps the current time and copies the given details; there are no setters, so
 * callers pass everything up front.
 */
package com.sankuai.titans.statistics.impl.bridge;

public class BridgeExceptionInfo extends BridgeBaseInfo {

    private static final String BRIDGE_PARAMS_EXCEPTION = "BridgeParamsException";
    private static final String BRIDGE_PARAMS_EXCEPTION_CODE = "12130";
    private static final String BRIDGE_NO_IMPLEMENT = "BridgeNoImplement";
    private static final String BRIDGE_NO_IMPLEMENT_CODE = "12180";

    private static final String BRIDGE_WHITE_LIST_INVALID = "BridgeWhiteListInvalid";
    private static final String BBRIDGE_WHITE_LIST_INVALID_CODE = "12155";


    /**
     * Fills all four call fields and uses a fixed Chinese message saying neither the new nor the
     * old bridge has an implementation, so callers cannot supply their own text.
     */
    public static BridgeExceptionInfo bridgeNoImplement(String method, String callbackId, String param, String source) {
        BridgeExceptionInfo bridgeExceptionInfo = new BridgeExceptionInfo();
        bridgeExceptionInfo.method = method;
        bridgeExceptionInfo.callbackId = callbackId;
        bridgeExceptionInfo.param = param;
        bridgeExceptionInfo.source = source;
        bridgeExceptionInfo.type = BRIDGE_NO_IMPLEMENT;
        bridgeExceptionInfo.code = BRIDGE_NO_IMPLEMENT_CODE;
        bridgeExceptionInfo.recordTime = System.currentTimeMillis();
        bridgeExceptionInfo.message = "新桥和旧桥都找不到实现方法";
        return bridgeExceptionInfo;
    }

    /**
     * 桥语法错误
     *
     * @param message 错误信息
     * @param source  调用来源（groudName|TITANS）
     */
    public static BridgeExceptionInfo bridgeParamsException(String message, String source) {
        return getBridgeExceptionInfo(message, source);
    }

    /**
     * 桥路径语法错误
     *
     * @param message schemeURL原文
     */
    public static BridgeExceptionInfo bridgeParamsSchemeException(String message) {
        // Prefixes the raw URL with a fixed explanation and always reports the source as TITANS;
        // method, callbackId and param stay null.
        return getBridgeExceptionInfo("without js://_ opening message is " + message, "TITANS");
    }

    /**
     * Shared by both params-exception factories, so both get the same type and code; only message
     * and source differ.
     */
    private static BridgeExceptionInfo getBridgeExceptionInfo(String message, String source) {
        BridgeExceptionInfo bridgeExceptionInfo = new BridgeExceptionInfo();
        bridgeExceptionInfo.type = BRIDGE_PARAMS_EXCEPTION;
        bridgeExceptionInfo.code = BRIDGE_PARAMS_EXCEPTION_CODE;
        bridgeExceptionInfo.recordTime = System.currentTimeMillis();
        bridgeExceptionInfo.message = message;
        bridgeExceptionInfo.source = source;
        return bridgeExceptionInfo;
    }

    /**
     * Same shape as bridgeNoImplement, but with its own type and code and a caller-supplied
     * message.
     */
    public static BridgeExceptionInfo bridgeWhiteListInvalid(String method, String callbackId, String param, String source, String message) {
        BridgeExceptionInfo bridgeExceptionInfo = new BridgeExceptionInfo();
        bridgeExceptionInfo.method = method;
        bridgeExceptionInfo.callbackId = callbackId;
        bridgeExceptionInfo.param = param;
        bridgeExceptionInfo.source = source;
        bridgeExceptionInfo.type = BRIDGE_WHITE_LIST_INVALID;
        bridgeExceptionInfo.code = BBRIDGE_WHITE_LIST_INVALID_CODE;
        bridgeExceptionInfo.recordTime = System.currentTimeMillis();
        bridgeExceptionInfo.message = message;
        return bridgeExceptionInfo;
    }
}
