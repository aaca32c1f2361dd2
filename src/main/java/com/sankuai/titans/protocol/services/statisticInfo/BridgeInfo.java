/*
 * Records one JS API call before it runs: method, page URL, container name, callback id, UA,
 * parameters, request source and the original message. It shares the identifying fields of
 * BridgeCallBackInfo but has no status, error or timing data. Getters simply return the stored
 * values, and chained setters fill the record step by step.
 */
package com.sankuai.titans.protocol.services.statisticInfo;

/**
 * 执行JS api调用前
 */
public class BridgeInfo {

    /**
     * Every field stays null until its setter is called, and no field is required.
     */
    private String method; // js api 名称
    private String pageUrl; // 当前页面链接
    private String containerName; // 容器名称
    private String callbackId; // bridge 回调 id
    private String userAgent; // 容器 UA
    private String param;// 方法参数
    private String source; // 请求类型
    /**
     * Stores the raw incoming message next to the fields parsed from it, so both can be reported
     * together.
     */
    private String originalMessage;//原始消息

    public String getCallbackId() {
        return this.callbackId;
    }

    public String getContainerName() {
        return this.containerName;
    }

    public String getMethod() {
        return this.method;
    }

    public String getOriginalMessage() {
        return originalMessage;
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

    public String getUserAgent() {
        return this.userAgent;
    }

    /**
     * Returns this so calls can be chained. Setting a field again overwrites its earlier value.
     */
    public BridgeInfo setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public BridgeInfo setContainerName(String containerName) {
        this.containerName = containerName;
        return this;
    }

    public BridgeInfo setMethod(String method) {
        this.method = method;
        return this;
    }

    public BridgeInfo setOriginalMessage(String originalMessage) {
        this.originalMessage = originalMessage;
        return this;
    }

    public BridgeInfo setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public BridgeInfo setParam(String param) {
        this.param = param;
        return this;
    }

    public BridgeInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public BridgeInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}
