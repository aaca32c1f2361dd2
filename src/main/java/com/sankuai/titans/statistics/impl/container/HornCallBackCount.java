/*
 * Builds count records that carry a version string. Three public factories share one private
 * builder, so every record gets the same type and the current time and differs only in its code
 * and version.
 */
package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class HornCallBackCount extends BaseInfo {

    @SerializedName("version")
    @Expose
    public String version;

    /**
     * Code and version come from the caller; message is left unset.
     */
    private static HornCallBackCount getHornCallBackCount(String version, String code) {
        HornCallBackCount hornCallBackCount = new HornCallBackCount();
        hornCallBackCount.code = code;
        hornCallBackCount.type = "HornCallbackCount";
        hornCallBackCount.recordTime = System.currentTimeMillis();
        hornCallBackCount.version = version;
        return hornCallBackCount;
    }

    /**
     * WebKit 离线全量调用次数
     *
     * @param version version
     */
    public static HornCallBackCount hornWebViewCount(String version) {
        // Like the other two factories, passes the version unchanged and only picks its own fixed
        // code.
        return getHornCallBackCount(version, "32041");
    }

    /**
     * 离线化全量示数
     *
     * @param version version
     */
    public static HornCallBackCount hornOfflineCount(String version) {
        return getHornCallBackCount(version, "32040");
    }

    /**
     * horn上报的离线化全量示数
     *
     * @param version version
     */
    public static HornCallBackCount hornOfflineReportCount(String version) {
        return getHornCallBackCount(version, "32042");
    }
}
