/*
 * While AppMockManager is enabled, rewrites each request before passing it on. Otherwise the
 * request passes on as it is. The rewrite replaces any uuid query pair with the environment UUID
 * and rebuilds the URL with DEFAULT_MOCK_HOST. It then adds MK-prefixed headers built from the URL
 * as it was before that rebuild.
 */
package com.sankuai.meituan.android.knb.proxy;

import android.text.TextUtils;

import com.sankuai.meituan.android.knb.KNBWebManager;

import java.io.IOException;
import java.util.ArrayList;

import meituan.com.squareup.okhttp.A;
import meituan.com.squareup.okhttp.n;
import meituan.com.squareup.okhttp.o;
import meituan.com.squareup.okhttp.p;
import meituan.com.squareup.okhttp.q;
import meituan.com.squareup.okhttp.v;
import meituan.com.squareup.okhttp.w;

public class OkAppMockInterceptor implements q {

    private static final String DEFAULT_MOCK_HOST = "appmock.example";

    static final String ORIGINAL_HOST_KEY = "MKOriginHost";


    @Override
    public A intercept(p chain) throws IOException {
        w request = chain.request();
        if (AppMockManager.getInstance().enable()) {
            n builder = request.a.i();
            String uuid = KNBWebManager.getEnvironment().getUUID();
            //先删除添加的uuid
            if (builder.h != null) {
                String encodeUuid = o.a("uuid", 0, 4,
                        " \"'<>#&=", false, true, true);
                // builder.h holds each name followed by its value, so the scan starts at size - 2
                // and steps back by two. Going backwards means a removal never shifts entries that
                // are still to be checked.
                for (int i = builder.h.size() - 2; i >= 0; i -= 2) {
                    Object oldName = builder.h.get(i);
                    if (encodeUuid.equals(oldName)) {
                        // The value at i + 1 goes first so that index i still points at the name.
                        builder.h.remove(i + 1);
                        builder.h.remove(i);
                        // An emptied list becomes null and ends the scan, and the null check below
                        // then starts a fresh list.
                        if (builder.h.isEmpty()) {
                            builder.h = null;
                            break;
                        }
                    }
                }
            }
            if (builder.h == null) {
                //说明原来没有query
                builder.h = new ArrayList<>();
            }
            builder.h.add(o.a("uuid", 0, 4,
                    " \"'<>#&=", false, true, true));
            // A null UUID still adds a null value entry after the uuid name.
            builder.h.add(uuid != null ? o.a(uuid, 0,
                    uuid.length(), " \"'<>#&=", false, true, true) : null);
            // parsedUrl is taken before DEFAULT_MOCK_HOST is applied, so the headers below read
            // the pre-rewrite URL.
            o parsedUrl = builder.b();
            builder = parsedUrl.i();
            builder.e(DEFAULT_MOCK_HOST);
            v requestBuilder = request.a();
            requestBuilder.a = builder.b();
            requestBuilder.c.g(ORIGINAL_HOST_KEY, parsedUrl
                    .d);
            requestBuilder.c.g("MKScheme", parsedUrl
                    .a);
            requestBuilder.c.g("MKTunnelType", "http");
            requestBuilder.c.g("MKAppID", "10");
            int defaultPort = o.c(parsedUrl.a);
            int port = parsedUrl.e;
            if (port != defaultPort) {
                requestBuilder.a("MKOriginPort", port + "");
            }
            // The mkunionid header is added only for URLs containing "report.example", and only
            // when the UUID is non-empty.
            if (parsedUrl.n().toString().contains("report.example")) {
                String unionId = KNBWebManager.getEnvironment().getUUID();
                if (!TextUtils.isEmpty(unionId)) {
                    requestBuilder.a("mkunionid", unionId);
                }
            }
            request = requestBuilder.b();
        }
        return chain.e(request);
    }
}
