/*
 * Holds an immutable record of one failed bridge call: method, arguments, request source, original
 * and current page URL, error code and message. All values are fixed at construction, and the URL
 * getters strip the query and fragment through UrlUtils.
 */
package com.sankuai.titans.protocol.services.statisticInfo;

import com.sankuai.titans.protocol.utils.UrlUtils;

/**
 * Bridge调用出错时上报的信息
 */
public class BridgeErrorInfo {

    // js api 名称
    private final String method;
    // 方法参数
    private final String args;
    // 请求类型
    private final String source;
    //原始页面链接
    private final String pageOriginalUrl;
    // 当前页面链接
    private final String pageUrl;
    // 错误码
    private final String errorCode;
    // 错误信息
    private final String errorMessage;

    /**
     * Argument order matters because all seven parameters are Strings and the compiler cannot
     * catch two swapped values.
     */
    public BridgeErrorInfo(String method, String args, String source, String pageOriginalUrl, String pageUrl, String errorCode, String errorMessage) {
        this.method = method;
        this.args = args;
        this.source = source;
        this.pageOriginalUrl = pageOriginalUrl;
        this.pageUrl = pageUrl;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getArgs() {
        return args;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Returns the URL without its query and fragment. No getter returns the full stored URL.
     */
    public String getPageOriginalUrl() {
        return UrlUtils.clearQueryAndFragment(pageOriginalUrl);
    }

    public String getPageUrl() {
        return UrlUtils.clearQueryAndFragment(pageUrl);
    }

    public String getSource() {
        return source;
    }

}
