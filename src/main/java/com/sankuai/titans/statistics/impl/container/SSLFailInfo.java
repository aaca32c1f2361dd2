/*
 * Builds a single record for an SSL error, holding the container version, an integer error code,
 * the main page URL and the URL that failed, with a fixed type, code and creation time.
 */
package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SSLFailInfo extends WebContainerInfo {
    @SerializedName("errorCode")
    @Expose
    public int errorCode;
    @SerializedName("mainUrl")
    @Expose
    public String mainUrl;
    @SerializedName("failUrl")
    @Expose
    public String failUrl;

    public static SSLFailInfo sslFail(String version, int errorCode, String url, String failUrl) {

        SSLFailInfo sslFailInfo = new SSLFailInfo();
        sslFailInfo.type = "WebReceivedSSLError";
        sslFailInfo.code = "12350";
        sslFailInfo.recordTime = System.currentTimeMillis();
        sslFailInfo.titansVersion = version;
        sslFailInfo.errorCode = errorCode;
        // The url argument is stored as mainUrl, kept apart from failUrl.
        sslFailInfo.mainUrl = url;
        sslFailInfo.failUrl = failUrl;
        return sslFailInfo;
    }

}
