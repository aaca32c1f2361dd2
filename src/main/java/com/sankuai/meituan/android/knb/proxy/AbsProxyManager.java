/*
 * Base for answering WebView requests with responses fetched through HttpResponseUtil.
 * getProxyResponse handles main-frame documents, whose HTML head is replaced, apart from
 * sub-resources, which are passed through. It returns null when it built no response. Subclasses
 * steer it through getUrl, the address actually fetched, and getOkHttpInterceptor, which only the
 * sub-resource call receives.
 */
package com.sankuai.meituan.android.knb.proxy;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.sankuai.meituan.android.knb.proxy.util.HttpResponseUtil;
import com.sankuai.meituan.android.knb.proxy.util.ProxyBody;
import com.sankuai.meituan.android.knb.proxy.util.WebResourceRequestAnalysisHeaderData;
import com.sankuai.meituan.android.knb.proxy.util.WebResourceRequestUtil;
import com.sankuai.meituan.android.knb.proxy.util.WebResponseMimeAndHeader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import meituan.com.squareup.okhttp.A;
import meituan.com.squareup.okhttp.q;

abstract class AbsProxyManager {

    public AbsProxyManager() {
    }

    public WebResourceResponse getProxyResponse(WebResourceRequest request) throws IOException {
        if (request.isForMainFrame()) {//是否是主文档
            //访问主文档，需要替换html
            A clearCallback = null;
            try {
                Map<String, String> requestHeader = request.getRequestHeaders();
                CookieManager cookiemanager = CookieManager.getInstance();
                // The Cookie entry is put into the map getRequestHeaders returned, overwriting any
                // Cookie value already there, and that same map is then sent.
                String cookies = cookiemanager.getCookie(request.getUrl().toString());
                // 如果有cookies 那么添加到头部，这样可以应对请求前还有修改cookie
                if (!TextUtils.isEmpty(cookies)) {
                    //添加cookie
                    requestHeader.put("Cookie", cookies);
                }
                // No body and no interceptor are passed here. A thrown exception is only printed,
                // which leaves clearCallback null.
                clearCallback = HttpResponseUtil.executeHttp(requestHeader, getUrl(request), request.getMethod(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When canReplaceHtmlHead is false, control skips to the final return null.
            if (HttpResponseUtil.canReplaceHtmlHead(clearCallback)) {
                InputStream inputStream = HttpResponseUtil.replaceHtmlHead(clearCallback);
                Map<String, String> responseHeaders = HttpResponseUtil.getHeaderMapAndSetCookies(clearCallback,
                        request.getUrl().toString());
                // MIME type and charset are fixed to text/html and UTF-8. The status and reason
                // arguments come from clearCallback, and the body is the rewritten stream.
                return new WebResourceResponse("text/html", "UTF-8",
                        clearCallback.c, clearCallback.d, responseHeaders, inputStream);
            }
        } else {//是否是子资源文件
            //子资源文件的话，直接请求进行返回处理
            //如果是options请求，直接处理
            Map<String, String> responseHeaderMap = WebResourceRequestUtil.buildOptionResponseHeader(request);
            // A non-null header map means the request is answered here with a 204 reply that has
            // no body, without any network call.
            if(responseHeaderMap != null){
                return new WebResourceResponse("", "UTF-8", 204, "ok", responseHeaderMap, null);
            }else{
                // analysisHeader supplies the headers, content type and body that the proxied call
                // sends again.
                WebResourceRequestAnalysisHeaderData analysisHeaderData = WebResourceRequestUtil.analysisHeader(request);
                //创建http请求
                A clearCallback = null;
                try {
                    clearCallback = HttpResponseUtil.executeHttp(analysisHeaderData.requestHeaders, getUrl(request),
                            request.getMethod(), new ProxyBody(analysisHeaderData.contentType, analysisHeaderData.body), getOkHttpInterceptor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the call threw, clearCallback is still null and the method falls through to
                // return null.
                if (clearCallback != null) {
                    // Unlike the main-frame path, the MIME type and headers come from the
                    // response, while the charset stays fixed to UTF-8.
                    WebResponseMimeAndHeader mimeAndHeader = HttpResponseUtil.buildWebResponseMimeAndHeader(clearCallback);
                    String mimeType = mimeAndHeader.getMime();
                    Map<String, String> responseHeader = mimeAndHeader.getHeadersMap();
                    return new WebResourceResponse(mimeType, "UTF-8", clearCallback.c, clearCallback.d, responseHeader, clearCallback.g.b());
                }
            }
        }
        return null;
    }

    /**
     * Hook for subclasses; the base returns null.
     */
    public q getOkHttpInterceptor() {
        return null;
    }

    /**
     * Hook for subclasses; the base fetches the request's own URL unchanged.
     */
    public String getUrl(WebResourceRequest request) {
        return request.getUrl().toString();
    }

}
