/*
 * Builds records of failed web responses on top of the container version field. The three
 * factories fill the same fields, the version, an integer error code, a description and the
 * failing URL, and differ only in their fixed type and code.
 */
package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseFailInfo extends WebContainerInfo {
    /**
     * Unlike the string errorCode in the bridge records, this is an int, so Gson writes it as a
     * JSON number.
     */
    @SerializedName("errorCode")
    @Expose
    public int errorCode;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("failUrl")
    @Expose
    public String failUrl;

    /**
     * Shares its type with responseResourceFailure, so the two are told apart only by code.
     */
    public static ResponseFailInfo responseFailure(String version, int errorCode, String description, String failUrl) {
        ResponseFailInfo responseFailureInfo = new ResponseFailInfo();
        responseFailureInfo.type = "WebResponseFailure";
        responseFailureInfo.code = "12080";
        responseFailureInfo.recordTime = System.currentTimeMillis();
        // The version goes into titansVersion, inherited from WebContainerInfo.
        responseFailureInfo.titansVersion = version;
        responseFailureInfo.errorCode = errorCode;
        responseFailureInfo.description = description;
        responseFailureInfo.failUrl = failUrl;
        return responseFailureInfo;
    }


    /**
     * http 资源加载错误
     */
    public static ResponseFailInfo responseResourceFailure(String version, int errorCode, String description, String failingUrl) {
        ResponseFailInfo responseFailInfo = new ResponseFailInfo();
        responseFailInfo.type = "WebResponseFailure";
        responseFailInfo.code = "12081";
        responseFailInfo.recordTime = System.currentTimeMillis();
        responseFailInfo.titansVersion = version;
        responseFailInfo.errorCode = errorCode;
        responseFailInfo.description = description;
        responseFailInfo.failUrl = failingUrl;
        return responseFailInfo;
    }

    /**
     * 加载失败
     */
    public static ResponseFailInfo receivedError(String version, int errorCode, String description, String failUrl) {
        // Has its own type, unlike the other two factories, but fills the same fields.
        ResponseFailInfo responseFailInfo = new ResponseFailInfo();
        responseFailInfo.type = "WebReceivedError";
        responseFailInfo.code = "12360";
        responseFailInfo.recordTime = System.currentTimeMillis();
        responseFailInfo.titansVersion = version;
        responseFailInfo.errorCode = errorCode;
        responseFailInfo.description = description;
        responseFailInfo.failUrl = failUrl;
        return responseFailInfo;
    }
}
