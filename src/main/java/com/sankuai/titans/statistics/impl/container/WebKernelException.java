/*
 * Builds a single record for a resource failure in the web kernel, holding the container version,
 * the kernel version, the URL and the failure's stack trace, with a fixed type and code.
 */
package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.protocol.utils.LogUtils;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class WebKernelException extends BaseInfo {
    @SerializedName("titansVersion")
    @Expose
    public String titansVersion;

    @SerializedName("kernelVersion")
    @Expose
    public String kernelVersion;

    @SerializedName("url")
    @Expose
    public String url;

    public static WebKernelException resourceFail(Throwable throwable, String version, String urlString, String kernelVersion) {
        WebKernelException webKernelException = new WebKernelException();
        webKernelException.type = "WebKernelResourceFailure";
        webKernelException.code = "12380";
        // The stack trace text comes from the protocol LogUtils helper rather than the Android Log
        // used by the other records.
        webKernelException.message = LogUtils.getStackTraceString(throwable);
        webKernelException.url = urlString;
        webKernelException.recordTime = System.currentTimeMillis();
        webKernelException.titansVersion = version;
        webKernelException.kernelVersion = kernelVersion;
        return webKernelException;
    }
}
