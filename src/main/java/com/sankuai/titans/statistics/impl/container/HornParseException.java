package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

/**
 * Horn parse failure report, carrying the version and Horn key with the stack trace as its
 * message.
 */
public class HornParseException extends BaseInfo {
    @SerializedName("version")
    @Expose
    public String version;

    @SerializedName("hornKey")
    @Expose
    public String hornKey;

    /**
     * The parameter order is code, version, hornKey. The offline factories pass hornKey second, so
     * it lands in the version field and the version lands in hornKey.
     */
    private static HornParseException getHornParseException(String code, String version, String hornKey, String message) {
        HornParseException hornParseException = new HornParseException();
        hornParseException.code = code;
        hornParseException.type = "HornParseException";
        hornParseException.recordTime = System.currentTimeMillis();
        hornParseException.version = version;
        hornParseException.hornKey = hornKey;
        hornParseException.message = message;
        return hornParseException;
    }

    /**
     * 解析错误码
     *
     * @param hornKey    hornKey
     * @param version    version
     * @param stackTrace stackTrace
     */
    public static HornParseException hornWebViewParseException(String hornKey, String version, String stackTrace) {
        return getHornParseException("12331", version, hornKey, stackTrace);
    }

    /**
     * 离线化上报的解析错误码
     *
     * @param hornKey    hornKey
     * @param version    version
     * @param stackTrace stackTrace
     */
    public static HornParseException hornOfflineReportParseException(String hornKey, String version, String stackTrace) {
        return getHornParseException("12332", hornKey, version, stackTrace);
    }

    /**
     * 离线化解析异常
     *
     * @param hornKey    hornKey
     * @param version    version
     * @param stackTrace stackTrace
     */
    public static HornParseException hornOfflineParseException(String hornKey, String version, String stackTrace) {
        return getHornParseException("12330", hornKey, version, stackTrace);
    }

}
