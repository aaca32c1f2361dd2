/*
 * Builds a single record for an intercepted JavaScript URL, holding that URL with a fixed type,
 * code and the creation time.
 */
package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class JavaScriptInterceptCount extends BaseInfo {
    @SerializedName("originalUrl")
    @Expose
    public String originalUrl;

    /**
     * originalUrl is stored exactly as given, with no check for null or empty input.
     */
    public static JavaScriptInterceptCount javaScriptInterceptCount(String originalUrl) {
        JavaScriptInterceptCount javaScriptInterceptCount = new JavaScriptInterceptCount();
        javaScriptInterceptCount.originalUrl = originalUrl;
        javaScriptInterceptCount.type = "JavaScriptIntercept";
        javaScriptInterceptCount.code = "12400";
        javaScriptInterceptCount.recordTime = System.currentTimeMillis();
        return javaScriptInterceptCount;
    }
}
