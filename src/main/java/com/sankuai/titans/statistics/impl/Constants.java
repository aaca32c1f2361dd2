/*
 * Holds the string keys used in statistics reports: four report names, then type names and numeric
 * codes kept as strings, grouped into timing, page rendering, Horn loading, WebView container
 * errors and bridge status.
 */
package com.sankuai.titans.statistics.impl;

public class Constants {

    //统计上报名称
    public static final String NAME_TITANS_TIMING = "titans-timing";
    /**
     * Each report name shares the titans- prefix with NAME_TITANS_TIMING above.
     */
    public static final String NAME_TITANS_EXCEPTION = "titans-exception";
    public static final String NAME_TITANS_BUSINESS = "titans-business";
    public static final String NAME_TITANS_BRIDGE_CALLBACK = "titans-bridge-callback";

    //==================================================时间性能统计==============================================//
    //======================时间统计======================//
    //native html页面加载服务端请求耗时
    public static final String TIMING_NATIVE_LOAD = "NativeLoadTime";
    /**
     * Codes are strings, not ints, so they must be compared with equals, not ==.
     */
    public static final String TIMING_NATIVE_LOAD_CODE = "22000";

    //网页容器资源加载完成时间
    public static final String TIMING_PAGE_LOAD = "PageLoad";
    /**
     * The timing codes step by 10: 22000, 22010 and 22020, then 22030 and 22040 for the FSP
     * variants below.
     */
    public static final String TIMING_PAGE_LOAD_CODE = "22010";

    //网页完整加载加载时间
    public static final String TIMING_FULL_PAGE_LOAD = "FullPageLoad";
    public static final String TIMING_FULL_PAGE_LOAD_CODE = "22020";

    //桥即时接口响应时间
    public static final String BRIDGE_TIME = "NativeBridgeTime";
    public static final String BRIDGE_TIME_CODE = "42000";

    //FirstScreenPaint 近似时间
    //资源加载完成
    public static final String RENDER_PAGE_LOAD = "PageLoadFSP";
    public static final String RENDER_PAGE_LOAD_CODE = "22030";

    //网页完整加载
    public static final String RENDER_FULL_PAGE_LOAD = "FullPageLoadFSP";
    public static final String RENDER_FULL_PAGE_LOAD_CODE = "22040";

    //java访问js
    public static final String JAVA_SCRIPT_INTERCEPT = "JavaScriptIntercept";
    /**
     * Unlike its neighbours in the timing section, this code starts with 12, like the container
     * exception codes further down.
     */
    public static final String JAVA_SCRIPT_INTERCEPTE_CODE = "12400";

    //WebView初始化耗时
    public static final String WEB_CREATE_START = "WebInitialStart";
    public static final String WEB_CREATE_START_CODE = "32080";

    //======================页面渲染=====================//
    //loadUrl耗时
    public static final String WEB_LOAD_URL = "WebLoadURL";
    /**
     * The page-rendering and WebView init codes both fall in the 32xxx series, which the Horn
     * callback codes below also use.
     */
    public static final String WEB_LOAD_URL_CODE = "32000";

    //======================horn加载=====================//
    //Horn解析回调次数
    public static final String HORN_CALL_BACK_COUNT = "HornCallbackCount";
    //向后端请求内容有变化的回调次数 32040
    public static final String HORN_CALL_BACK_COUNT_OFFLINE = "32040";
    //向WebView回调点上次内容的回调次数 32041
    public static final String HORN_CALL_BACK_COUNT_WEB_VIEW = "32041";
    /**
     * One type name, HORN_CALL_BACK_COUNT, goes with three consecutive codes, 32040 to 32042; only
     * the constant names tell these cases apart, not the type.
     */
    public static final String HORN_CALL_BACK_COUNT_OFFLINE_REPORT = "32042";

    //HornParseException
    public static final String HORN_PARSE_EXCEPTION = "HornParseException";
    //向后端请求内容的解析异常
    public static final String HORN_PARSE_EXCEPTION_OFFLINE_CODE = "12330";
    //向Web回调的解析异常
    public static final String HORN_PARSE_EXCEPTION_WEB_VIEW_CODE = "12331";
    //向HOST回调的解析异常
    public static final String HORN_PARSE_EXCEPTION_OFFLINE_REPORT_CODE = "12332";

    //WebView写入失败
    public static final String HORN_WEB_VIEW_FAILURE = "HornWebviewFailure";
    public static final String HORN_WEB_VIEW_FAILURE_CODE = "12290";

    //============================WebView容器异常====================================//

    public static final String TYPE_WEB_INIT_FAIL = "WebInitialFailure";
    public static final String CODE_WEB_INIT_FAIL = "12340";

    //日志类-前端异常
    public static final String TYPE_PLUGIN_EXCEPTION = "WebPluginException";
    public static final String CODE_PLUGIN_EXCEPTION = "12040";

    public static final String TYPE_RESPONSE_FAIL = "WebResponseFailure";
    public static final String CODE_RESPONSE_RESOURCE_FAIL = "12081";
    /**
     * WebResponseFailure has two codes under one type name: 12081 in the constant named for
     * resources and 12080 in the general one.
     */
    public static final String CODE_RESPONSE_FAIL = "12080";

    //资源缺失
    public static final String WEB_KERNEL_RESOURCE_FAILURE = "WebKernelResourceFailure";
    public static final String WEB_KERNEL_RESOURCE_FAILURE_CODE = "12380";

    public static final String TYPE_RECEIVED_ERROR = "WebReceivedError";
    public static final String CODE_RECEIVED_ERROR = "12360";

    public static final String TYPE_COOKIE_FAIL = "WebPresetCookieFailure";
    public static final String CODE_COOKIE_FAIL = "12020";

    public static final String TYPE_SSL_FAIL = "WebReceivedSSLError";
    public static final String CODE_SSL_FAIL = "12350";

    //scheme跳转
    public static final String TYPE_WEB_JUMP_APP_FAIL = "WebJumpAppFailure";
    public static final String CODE_JUMP_EXCEPTION = "12052";
    /**
     * WebJumpAppFailure likewise has two codes: 12052 under the exception name and 12051 under the
     * not-handled name.
     */
    public static final String CODE_JUMP_NOT_HANDLE = "12051";

    //============================桥统计==============================//
    public static final String BRIDGE_TITANS_STATUS = "610";

}
