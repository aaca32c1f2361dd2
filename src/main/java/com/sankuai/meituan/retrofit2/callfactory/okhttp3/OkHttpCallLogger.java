/*
 * Appends a response summary to the LoggingInterceptor held in logger: time since startTime, the
 * response headers, the status code and the body length. The caller must set startTime and logger
 * first; logger must be a LoggingInterceptor and the body an OkHttpResponseBody, or the casts
 * throw.
 */
package com.sankuai.meituan.retrofit2.callfactory.okhttp3;

import com.sankuai.meituan.retrofit2.LoggingInterceptor;
import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.raw.ResponseTag;

import java.util.List;

public final class OkHttpCallLogger implements ResponseTag {
    public Object extra;
    public Object logger;
    public long startTime;
    
    public static void logResponse(final OkHttpCallLogger okHttpCallLogger, final com.bumptech.glide.load.engine.cache.c retrofitResponse) {
        // Cost is now minus startTime, e.g. start 1000 and now 1250 log ", cost:250ms".
        final long currentTimeMillis = System.currentTimeMillis();
        ((LoggingInterceptor)okHttpCallLogger.logger).appendLog(", cost:" + (currentTimeMillis - okHttpCallLogger.startTime) + "ms");
        final List headers = (List)retrofitResponse.headers;
        // Pairs are written as "name":"value" joined by commas, e.g.
        // respHeaders:{"a":"1","b":"2"}; values are not escaped, and a null or empty list logs no
        // entry.
        if (headers != null && !headers.isEmpty()) {
            final StringBuilder sb = new StringBuilder("respHeaders:{");
            for (int i = 0; i < headers.size(); ++i) {
                final NameValuePair nameValuePair = (NameValuePair)headers.get(i);
                if (i > 0) {
                    sb.append(",");
                }
                sb.append("\"");
                sb.append(nameValuePair.name);
                sb.append("\":\"");
                sb.append(nameValuePair.value);
                sb.append("\"");
            }
            sb.append("}");
            ((LoggingInterceptor)okHttpCallLogger.logger).appendLog(sb.toString());
        }
        ((LoggingInterceptor)okHttpCallLogger.logger).appendLog("respCode:" + retrofitResponse.code);
        ((LoggingInterceptor)okHttpCallLogger.logger).appendLog("respContentLength:" + ((OkHttpResponseBody)retrofitResponse.body).contentLength());
    }
}
