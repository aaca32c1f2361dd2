/*
 * Base record for container events that carries the container version, plus factories for several
 * such events. Each factory creates a new record, sets a fixed type and code, and stamps the
 * current time and the version; two fill message from a caller string, while one formats a
 * throwable. ResponseFailInfo and SSLFailInfo extend it to add response and SSL details.
 */
package com.sankuai.titans.statistics.impl.container;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class WebContainerInfo extends BaseInfo {
    @SerializedName("titansVersion")
    @Expose
    public String titansVersion;


    /**
     * The stack trace arrives already as text and is stored unchanged.
     */
    public static WebContainerInfo cookieFailure(String version, String stackTrace) {
        WebContainerInfo titansInfo = new WebContainerInfo();
        titansInfo.type = "WebPresetCookieFailure";
        titansInfo.code = "12020";
        titansInfo.recordTime = System.currentTimeMillis();
        titansInfo.titansVersion = version;
        titansInfo.message = stackTrace;
        return titansInfo;
    }

    /**
     * 页面开始加载码
     *
     * @param version 容器版本号
     */
    public static WebContainerInfo webCreateStart(String version) {
        // No message is set, so the record holds only type, code, time and version.
        WebContainerInfo titansInfo = new WebContainerInfo();
        titansInfo.type = "WebInitialStart";
        titansInfo.code = "32080";
        titansInfo.recordTime = System.currentTimeMillis();
        titansInfo.titansVersion = version;
        return titansInfo;
    }

    /**
     * 初始化错误
     *
     * @param version    titans_version
     * @param throwable  exception
     */
    public static WebContainerInfo webInitFailure(String version, Throwable throwable) {
        WebContainerInfo titansInfo = new WebContainerInfo();
        titansInfo.type = "WebInitialFailure";
        titansInfo.code = "12340";
        titansInfo.recordTime = System.currentTimeMillis();
        titansInfo.titansVersion = version;
        // Converts the throwable to its stack trace text with Android's Log.
        titansInfo.message = Log.getStackTraceString(throwable);
        return titansInfo;
    }

    /**
     * 加载起始载码
     *
     * @param version 容器版本号
     */
    public static WebContainerInfo webLoadURL(String version) {
        WebContainerInfo titansInfo = new WebContainerInfo();
        titansInfo.type = "WebLoadURL";
        titansInfo.code = "32000";
        titansInfo.recordTime = System.currentTimeMillis();
        titansInfo.titansVersion = version;
        return titansInfo;
    }

    /**
     * WebKit创建失败的标记
     *
     * @param titans_version 容器版本号
     */
    public static WebContainerInfo hornWebViewFailure(String titans_version, String stackTrace) {
        WebContainerInfo titansInfo = new WebContainerInfo();
        titansInfo.type = "HornWebviewFailure";
        titansInfo.code = "12290";
        titansInfo.recordTime = System.currentTimeMillis();
        // The version parameter has a different name but fills the same titansVersion field.
        titansInfo.titansVersion = titans_version;
        titansInfo.message = stackTrace;
        return titansInfo;
    }
}
