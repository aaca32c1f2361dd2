/*
 * Holds one web-container performance record that Gson can serialize, with each field marked
 * @Expose and mapped to a JSON key by @SerializedName. Callers pick one report method to stamp the
 * inherited type and code fields, then chain setters, each of which returns the same instance.
 * Each report method overwrites both fields, so only the last one called counts.
 */
package com.sankuai.titans.statistics.impl.performance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

/**
 * 容器性能类
 */
class WebContainerPerformInfo extends BaseInfo {

    @Expose
    @SerializedName("titansVersion")
    public String titansVersion;

    @Expose
    @SerializedName("kernel")
    public String kernel;

    @Expose
    @SerializedName("webViewCreateTime")
    public long webViewCreateTime;
    @Expose
    @SerializedName("webViewEnvInitTime")
    public long webViewEnvInitTime;
    /**
     * This flag is an int rather than a boolean, so the JSON carries a number, and nothing here
     * limits its value.
     */
    @Expose
    @SerializedName("isTitansInited")
    public int isTitansInited;
    @Expose
    @SerializedName("handleUrlTime")
    public long handleUrlTime;
    @Expose
    @SerializedName("globalInitTime")
    public long globalInitTime;
    @Expose
    @SerializedName("nativeCreateTime")
    public long nativeCreateTime;
    @Expose
    @SerializedName("netLoad")
    public long netLoad;

    /**
     * Every field starts at its Java default, so any timing never set is reported as 0.
     */
    public WebContainerPerformInfo() {

    }

    /**
     * The five report methods differ only in type and code, with codes rising by 10 from 22000 to
     * 22040.
     */
    public WebContainerPerformInfo reportNativeLoad() {
        this.type = "NativeLoadTime";
        this.code = "22000";
        return this;
    }

    public WebContainerPerformInfo reportPageLoad() {
        this.type = "PageLoad";
        this.code = "22010";
        return this;
    }

    public WebContainerPerformInfo reportFullPageLoad() {
        this.type = "FullPageLoad";
        this.code = "22020";
        return this;
    }

    public WebContainerPerformInfo reportRenderPageLoad() {
        this.type = "PageLoadFSP";
        this.code = "22030";
        return this;
    }

    public WebContainerPerformInfo reportRenderFullPageLoad() {
        this.type = "FullPageLoadFSP";
        this.code = "22040";
        return this;
    }

    /**
     * Setters store values without checks, e.g. new
     * WebContainerPerformInfo().reportPageLoad().setKernel(k).setNetLoad(t).
     */
    public WebContainerPerformInfo setTitansVersion(String titansVersion) {
        this.titansVersion = titansVersion;
        return this;
    }

    public WebContainerPerformInfo setKernel(String kernel) {
        this.kernel = kernel;
        return this;
    }

    public WebContainerPerformInfo setWebViewCreateTime(long webViewCreateTime) {
        this.webViewCreateTime = webViewCreateTime;
        return this;
    }

    public WebContainerPerformInfo setWebViewEnvInitTime(long webViewEnvInitTime) {
        this.webViewEnvInitTime = webViewEnvInitTime;
        return this;
    }

    public WebContainerPerformInfo setIsTitansInited(int isTitansInited) {
        this.isTitansInited = isTitansInited;
        return this;
    }

    public WebContainerPerformInfo setHandleUrlTime(long handleUrlTime) {
        this.handleUrlTime = handleUrlTime;
        return this;
    }

    public WebContainerPerformInfo setGlobalInitTime(long globalInitTime) {
        this.globalInitTime = globalInitTime;
        return this;
    }

    public WebContainerPerformInfo setNativeCreateTime(long nativeCreateTime) {
        this.nativeCreateTime = nativeCreateTime;
        return this;
    }

    public WebContainerPerformInfo setNetLoad(long netLoad) {
        this.netLoad = netLoad;
        return this;
    }
}
