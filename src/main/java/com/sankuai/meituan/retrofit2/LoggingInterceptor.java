/*
 * Logs each request passing through the chain as one comma-separated text record. The record holds
 * the request fields and headers, then a timing prefix inserted at the front, then the response
 * headers, code and body length. All text accumulates in the StringBuilder held by buffer, which
 * flush hands to Logan only when it is non-empty and TunnelLogFilter.instance is non-null. Logging
 * errors are caught and printed, so they do not block the request or its response.
 */
package com.sankuai.meituan.retrofit2;

import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.common.unionid.UnionIdManager;
import com.sankuai.meituan.kernel.net.impl.INetFactoryImpl;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class LoggingInterceptor implements Interceptor
{
    public final String tunnel;
    /**
     * Shared by every intercept on this instance; its obj is cast to StringBuilder wherever the
     * text is read or changed.
     */
    public final UnionIdManager buffer = new UnionIdManager(8);

    public final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA);

    public LoggingInterceptor(String tunnel)
    {
        this.tunnel = tunnel;
    }

    /**
     * Skips null or empty text and puts ", " before every entry but the first, so "tunnel: a" then
     * "GET" gives "tunnel: a, GET".
     */
    public final void appendLog(String log)
    {
        if (TextUtils.isEmpty(log))
        {
            return;
        }

        if (((StringBuilder) buffer.obj).length() > 0)
        {
            buffer.append(", ");
        }
        buffer.append(log);
    }

    public final String logRequest(Request request)
    {
        appendLog("tunnel: " + tunnel);
        appendLog(request.method());
        appendLog(request.url());

        String bodyLengthStr = null;
        if (request.body() != null)
        {
            bodyLengthStr = request.body().contentLength() + "";
        }
        appendLog("reqBody: " + (bodyLengthStr != null ? bodyLengthStr : "null"));

        List<NameValuePair> headerList = request.headers();
        String enqueueTime = null;
        StringBuilder builder = new StringBuilder();
        builder.append("reqHeaders: {");
        // Produces text like reqHeaders: {"a":"1","b":"2"} and returns the enqueue-time header
        // value, the last one if it repeats, or null if it is absent.
        for (int i = 0; i < headerList.size(); i++)
        {
            NameValuePair pair = headerList.get(i);
            if ("enqueue-time".equals(pair.name))
            {
                enqueueTime = pair.value;
            }
            if (i > 0)
            {
                builder.append(",");
            }
            builder.append("\"").append(pair.name).append("\":");
            builder.append("\"").append(pair.value).append("\"");
        }
        builder.append("}");
        appendLog(builder.toString());

        return enqueueTime;
    }

    public final void logResponse(RawResponse response)
    {
        List<NameValuePair> headerList = response.headers();
        StringBuilder builder = new StringBuilder();
        builder.append("respHeaders: {");
        for (int i = 0; i < headerList.size(); i++)
        {
            NameValuePair pair = headerList.get(i);
            if (i > 0)
            {
                builder.append(",");
            }
            builder.append("\"").append(pair.name).append("\":");
            builder.append("\"").append(pair.value).append("\"");
        }
        builder.append("}");
        appendLog(builder.toString());

        appendLog("respCode: " + response.code());

        appendLog("respContentLength: " + response.body().contentLength());
    }

    public final void flush()
    {
        if (!TextUtils.isEmpty(((StringBuilder) buffer.obj).toString()))
        {
            String str = ((StringBuilder) buffer.obj).toString();
            if (TunnelLogFilter.instance != null)
            {
                Logan.w(str, 2, INetFactoryImpl.loganTags);
            }
        }
    }

    @Override
    public final RawResponse intercept(Chain chain) throws IOException
    {
        Request request = chain.request();
        // A null request goes on unlogged.
        if (request == null)
        {
            return chain.proceed(null);
        }

        if (TunnelLogFilter.isExcluded(request.url()))
        {
            return chain.proceed(request);
        }

        StringBuilder builder = new StringBuilder();
        // Stays -1 if logRequest throws, which later skips the whole timing prefix.
        long startTime = -1;
        try
        {
            String enqueueTime = logRequest(request);
            startTime = System.currentTimeMillis();
            try
            {
                // Wait time is startTime minus the header's millisecond value, e.g. 6000 - 5000 =
                // 1000; an unparsable value just leaves this part out.
                if (!TextUtils.isEmpty(enqueueTime))
                {
                    builder.append("enqueueTime: " + (startTime - Long.parseLong(enqueueTime)) + ", ");
                }
            } catch (Throwable ignore)
            {
            }
            builder.append("start: " + timeFormat.format(startTime));
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        RawResponse response = chain.proceed(request);

        if (startTime > -1)
        {
            try
            {
                // Cost covers only chain.proceed; a 4000-char record plus a 120-char prefix makes
                // 4120, so the prefix is then dropped.
                builder.append(", cost: " + (System.currentTimeMillis() - startTime) + "ms, ");
                StringBuilder content = (StringBuilder) buffer.obj;
                // 仅在总长度不超过 4096 时把耗时信息插到日志开头
                if (!(content.length() > 4096 || content.length() + builder.length() > 4096))
                {
                    content.insert(0, builder);
                }
            } catch (Throwable t)
            {
                t.printStackTrace();
            }
        }

        // Runs after the insert, so response details land at the end; a failure such as a null
        // body is printed and the response is still returned.
        try
        {
            logResponse(response);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        return response;
    }
}
