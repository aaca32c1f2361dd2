package com.dianping.dataservice.http;

/**
 * The HTTP settings handed to MApiServiceInterceptor; it reads none of them.
 */
public class HttpConfig {
}
