/*
 * Holds the report base URL and the service built against it.
 */
package com.meituan.android.common.unionid.oneid.log;

public final class LogClient {
    public static String baseUrl = "https://data-sdk-uuid-report.example/";

    public LogRetroftService service;
}
