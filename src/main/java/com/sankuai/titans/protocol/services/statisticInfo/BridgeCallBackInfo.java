/*
 * Collects statistics for a single JS bridge callback: identifying fields such as callback id,
 * method, page, UA, parameters and status, plus four timestamps along the round trip. The timing
 * methods subtract adjacent timestamps, and getBridgeTimingDetailsJsonStr wraps the three stage
 * costs in a nested object and serializes them to JSON. Setters return this so a report can be
 * built in one chained expression.
 */
package com.sankuai.titans.protocol.services.statisticInfo;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.protocol.utils.JsonUtils;

/**
 * BridgeCallBack时的统计信息
 */
public class BridgeCallBackInfo {

    private String callbackId;// bridge回调 id
    private String method;// js api 名称
    private String pageUrl;// 页面链接
    private String containerName;// 容器名称
    private String status;// 回调状态
    /**
     * Error fields start as an empty string rather than null, so a successful callback reports ""
     * unless a setter passes null.
     */
    private String errorCode = ""; // 错误码
    private String errorMessage = ""; // 错误信息
    private String userAgent; // 容器 UA
    private String param; // 方法参数
    private String source; // 请求类型

    /**
     * Unset timestamps stay 0, so any cost computed with a missing timestamp becomes the raw other
     * value or its negative rather than a real duration.
     */
    private long nativeReceivedTimestamp; // Native收到callbackId对应的消息的时间
    private long nativeStartedTimestamp;// Native开始执行的时间
    private long nativeFinishedTimestamp; // Native执行完成，调用Callback的时间
    private long frontReceivedTimestamp;// 收到Native回调的时间

    // 从Native收到消息，到Native开始执行，花了多少时间
    public long beforeExecTimeCost() {
        // Example: received 1000, started 1005, finished 1030, front-received 1050 give before 5,
        // during 25, after 20 and total 50. The total always equals the sum of the three stage
        // costs.
        return nativeStartedTimestamp - nativeReceivedTimestamp;
    }

    // 从Native开始执行，到Native执行完成，花了多少时间
    public long duringExecTimeCost() {
        return nativeFinishedTimestamp - nativeStartedTimestamp;
    }

    // 从Native执行完成，到收到回调，花了多少时间
    public long afterExecTimeCost() {
        return frontReceivedTimestamp - nativeFinishedTimestamp;
    }

    // 从Native收到消息，到收到回调，总共多少时间
    public long totalTimeCost() {
        // Spans the whole round trip, so it also counts time outside native execution.
        return frontReceivedTimestamp - nativeReceivedTimestamp;
    }

    /**
     * getBridgeTimingDetailsJsonStr:(js请求访问jsbridge 花费时间拼接成json字符串).<br>
     *
     * @return 时间统计信息 json string，为空对象时返回空字符串
     */
    public String getBridgeTimingDetailsJsonStr() {
        // The three long costs are autoboxed into Long fields, and total time is left out of the
        // JSON.
        BridgeTimingDetails details = new BridgeTimingDetails(beforeExecTimeCost(), duringExecTimeCost(), afterExecTimeCost());
        String jsonStr = JsonUtils.getExcludeGson().toJson(details);
        // If the serializer produces an empty object "{}", the method returns an empty string so
        // callers get no JSON text.
        return TextUtils.equals(jsonStr, "{}") ? "" : jsonStr;
    }

    public String getCallbackId() {
        return this.callbackId;
    }

    public String getContainerName() {
        return this.containerName;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public long getFrontReceivedTimestamp() {
        return this.frontReceivedTimestamp;
    }

    public String getMethod() {
        return this.method;
    }

    public long getNativeFinishedTimestamp() {
        return this.nativeFinishedTimestamp;
    }

    public long getNativeReceivedTimestamp() {
        return this.nativeReceivedTimestamp;
    }

    public long getNativeStartedTimestamp() {
        return this.nativeStartedTimestamp;
    }

    public String getPageUrl() {
        return this.pageUrl;
    }

    public String getParam() {
        return this.param;
    }

    public String getSource() {
        return this.source;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    /**
     * Every setter returns this so calls can be chained.
     */
    public BridgeCallBackInfo setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public BridgeCallBackInfo setContainerName(String containerName) {
        this.containerName = containerName;
        return this;
    }

    public BridgeCallBackInfo setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public BridgeCallBackInfo setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public BridgeCallBackInfo setFrontReceivedTimestamp(long frontReceivedTimestamp) {
        this.frontReceivedTimestamp = frontReceivedTimestamp;
        return this;
    }

    public BridgeCallBackInfo setMethod(String method) {
        this.method = method;
        return this;
    }

    public BridgeCallBackInfo setNativeFinishedTimestamp(long nativeFinishedTimestamp) {
        this.nativeFinishedTimestamp = nativeFinishedTimestamp;
        return this;
    }

    public BridgeCallBackInfo setNativeReceivedTimestamp(long nativeReceivedTimestamp) {
        this.nativeReceivedTimestamp = nativeReceivedTimestamp;
        return this;
    }

    public BridgeCallBackInfo setNativeStartedTimestamp(long nativeStartedTimestamp) {
        this.nativeStartedTimestamp = nativeStartedTimestamp;
        return this;
    }

    public BridgeCallBackInfo setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public BridgeCallBackInfo setParam(String param) {
        this.param = param;
        return this;
    }

    public BridgeCallBackInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public BridgeCallBackInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public BridgeCallBackInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing BridgeCallBackInfo. Its
     * JSON keys drop the "Cost" suffix used in the field names.
     */
    public class BridgeTimingDetails {
        /**
         * 执行前花费时间
         */
        @Expose
        @SerializedName("beforeExecTime")
        private Long beforeExecTimeCost;
        /**
         * 执行中时间
         */
        @Expose
        @SerializedName("duringExecTime")
        private Long duringExecTimeCost;
        /**
         * 执行后回调花费时间
         */
        @Expose
        @SerializedName("afterExecTime")
        private Long afterExecTimeCost;

        /**
         * Takes boxed Longs, so a null argument is allowed here, unlike the long values passed in
         * by the outer class.
         */
        public BridgeTimingDetails(Long beforeExecTimeCost, Long duringExecTimeCost, Long afterExecTimeCost) {
            this.beforeExecTimeCost = beforeExecTimeCost;
            this.duringExecTimeCost = duringExecTimeCost;
            this.afterExecTimeCost = afterExecTimeCost;
        }
    }

}
