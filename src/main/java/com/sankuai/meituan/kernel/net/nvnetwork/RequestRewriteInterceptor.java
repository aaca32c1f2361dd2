/*
 * Rewrites each NV network request and maps its response. It fills in a missing catCommand from
 * the URL, classifies the expected response from Content-Type, reads the parse and Crawler-Filter
 * headers, strips the latter, and passes the rebuilt request and the resulting flags to a
 * ResponseMapper.
 */
package com.sankuai.meituan.kernel.net.nvnetwork;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.common.kitefly.KiteflyUtils;
import com.sankuai.meituan.kernel.net.zstd.ZstdConfig;
import com.sankuai.meituan.kernel.net.zstd.ZstdLogger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import rx.Observable;

public final class RequestRewriteInterceptor implements RxInterceptor {
    /**
     * Reset and set on every intercept call, before this instance is handed to ResponseMapper.
     */
    public int responseType;

    @Override
    public final Observable intercept(InterceptorChain chain) {
        RealChainStep chainStep = (RealChainStep) chain;
        Request request = chainStep.request;
        // A null request still reaches proceed, then a NullPointerException is thrown.
        if (request == null) {
            chainStep.proceed(null);
            throw null;
        }

        androidx.media3.extractor.metadata.id3.a state = new androidx.media3.extractor.metadata.id3.a();
        state.a = 3;
        boolean crawlerFilter = false;
        state.b = 0;
        System.currentTimeMillis();
        if (request.headers() != null) {
            String url = request.url();
            request.headers();
            SystemClock.uptimeMillis();
            // Only a non-empty URL that Uri.parse accepts is examined; any Throwable here is
            // logged under tryEditRequest and the request goes on.
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        state.c = (uri.getAuthority() + uri.getPath()).endsWith("homepage");
                        ZstdConfig.getInstance().getClass();
                        state.b = 8;
                    }
                }
            } catch (Throwable th) {
                // If logging fails too, initPrivacy still runs before that error propagates.
                try {
                    ZstdLogger.logError("tryEditRequest", th);
                } catch (Throwable th2) {
                    SystemClock.uptimeMillis();
                    KiteflyUtils.initPrivacy();
                    throw th2;
                }
            }
            SystemClock.uptimeMillis();
            KiteflyUtils.initPrivacy();
        }
        String catCommand = request.catCommand();
        // An empty catCommand is derived from the URL as host plus path, without the query; host h
        // and path /p give h/p.
        if (TextUtils.isEmpty(catCommand)) {
            String url = request.url();
            if (!TextUtils.isEmpty(url)) {
                URL url2 = null;
                try {
                    url2 = new URL(url);
                } catch (MalformedURLException e) {
                    // a malformed URL leaves the command unset
                }
                if (url2 != null) {
                    request = request.newBuilder().catCommand(url2.getHost() + url2.getPath()).build();
                }
            }
        } else {
            request = request.newBuilder().catCommand(catCommand).build();
        }
        // 1: default, 2: thrift, 3: html
        this.responseType = 1;
        boolean parseResponse = true;
        HashMap<String, String> headers2 = request.headers();
        if (headers2 != null) {
            String contentType = headers2.get("Content-Type");
            if (!TextUtils.isEmpty(contentType)) {
                if (contentType.equalsIgnoreCase("application/x-thrift")) {
                    this.responseType = 2;
                } else if (contentType.toUpperCase().contains("html".toUpperCase())) {
                    this.responseType = 3;
                }
            }
            String parseHeader = headers2.get("parse");
            if (!TextUtils.isEmpty(parseHeader)) {
                // Only a value equal to false, ignoring case, disables parsing: FALSE gives false,
                // while no or 0 gives true.
                parseResponse = true ^ parseHeader.equalsIgnoreCase("false");
            }
            // remove takes the header out of the map, and the rebuild below forwards that map
            // without it; a missing header gives null, leaving the flag false.
            crawlerFilter = "true".equalsIgnoreCase(headers2.remove("Crawler-Filter"));
            request = request.newBuilder().headers(headers2).build();
        }
        return chainStep.proceed(request).map(new ResponseMapper(this, request, parseResponse, crawlerFilter, state));
    }
}
