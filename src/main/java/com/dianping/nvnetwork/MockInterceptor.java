/*
 * Points requests at a mock server in debug builds: intercept rewrites the chain's request with
 * rewriteToMock only when NVGlobal.debug() and mockEnabled both hold, then proceeds. The singleton
 * holds the switch, and mockHost is a static, writable base address.
 */
package com.dianping.nvnetwork;

import rx.Observable;

public final class MockInterceptor implements RxInterceptor {
    public static String mockHost = "http://appmock.example";
    public static volatile MockInterceptor instance;
    public boolean mockEnabled;

    public static MockInterceptor getInstance() {
        // Double-checked locking on the volatile field creates one instance even when first calls
        // run concurrently.
        if (instance == null) {
            synchronized (MockInterceptor.class) {
                if (instance == null) {
                    instance = new MockInterceptor();
                }
            }
        }
        return instance;
    }

    // Redirects the request to the mock server, passing the original host and scheme in headers.
    public static Request rewriteToMock(Request request) {
        String str = mockHost;
        try {
            // A request already carrying MKOriginHost was rewritten before, so it passes through
            // untouched.
            if (request.headers() != null && request.headers().containsKey("MKOriginHost")) {
                return request;
            }
            String strUrl = request.url();
            String strSubstring = strUrl.substring(0, strUrl.indexOf("://"));
            String strSubstring2 = strUrl.substring(strUrl.indexOf("://") + 3, strUrl.indexOf('/', strUrl.indexOf("://") + 3));
            String strSubstring3 = strUrl.substring(strUrl.indexOf('/', strUrl.indexOf("://") + 3) + 1);
            String str2 = strSubstring3.split("\\?")[0];
            // Paths ending in .jpg or .png are never mocked; the check ignores any query string.
            if (str2.endsWith(".jpg")) {
                return request;
            }
            if (str2.endsWith(".png")) {
                return request;
            }
            // The new URL is mockHost, plus a slash if it lacks one, then rest with its query.
            // MKUnionId is added and ipUrl is cleared.
            return request.newBuilder().url(str + (str.endsWith("/") ? "" : "/") + strSubstring3).addHeaders("MKOriginHost", strSubstring2).addHeaders("MKScheme", strSubstring).addHeaders("MKUnionId", NVGlobal.unionid()).ipUrl(null).build();
        } catch (Exception e) {
            e.printStackTrace();
            return request;
        }
    }

    @Override // com.dianping.nvnetwork.RxInterceptor
    public final Observable intercept(InterceptorChain interceptorChain) {
        RealChainStep realChainStep = (RealChainStep) interceptorChain;
        Request request = realChainStep.request;
        return (NVGlobal.debug() && this.mockEnabled) ? realChainStep.proceed(rewriteToMock(request)) : realChainStep.proceed(request);
    }
}
