/*
 * Builds records of type WebJumpAppFailure that carry the target URL and an adapter version, with
 * or without a stack trace.
 */
package com.sankuai.titans.statistics.impl.container;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class JumpExceptionInfo extends BaseInfo {
    @SerializedName("jumpUrl")
    @Expose
    public String jumpUrl;
    @SerializedName("adapterVersion")
    @Expose
    public String adapterVersion;

    /**
     * Shares its type with jumpException and differs only in code and the missing message, so a
     * consumer tells the two apart by code.
     */
    public static JumpExceptionInfo jumpNotHandle(String version, String url) {
        JumpExceptionInfo jumpExceptionInfo = new JumpExceptionInfo();
        jumpExceptionInfo.type = "WebJumpAppFailure";
        jumpExceptionInfo.code = "12051";
        jumpExceptionInfo.jumpUrl = url;
        jumpExceptionInfo.recordTime = System.currentTimeMillis();
        jumpExceptionInfo.adapterVersion = version;
        return jumpExceptionInfo;
    }

    public static JumpExceptionInfo jumpException(String version, String url, Throwable throwable) {
        JumpExceptionInfo jumpExceptionInfo = new JumpExceptionInfo();
        jumpExceptionInfo.type = "WebJumpAppFailure";
        jumpExceptionInfo.code = "12052";
        jumpExceptionInfo.jumpUrl = url;
        jumpExceptionInfo.recordTime = System.currentTimeMillis();
        jumpExceptionInfo.adapterVersion = version;
        // The throwable's full stack trace, formatted by Android's Log, becomes the message text.
        jumpExceptionInfo.message = Log.getStackTraceString(throwable);
        return jumpExceptionInfo;
    }

}
