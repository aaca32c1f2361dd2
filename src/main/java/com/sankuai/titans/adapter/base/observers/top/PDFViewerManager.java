/*
 * Serves PDF files to the PDF viewer page from inside the WebView request hook. Each main-frame
 * request records whether the viewer page is open. Later sub-requests to the portal host whose URL
 * ends in .pdf are fetched natively from the address in their url query parameter. That response
 * is returned with an added CORS header, and every other case returns null.
 */
package com.sankuai.titans.adapter.base.observers.top;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.sankuai.titans.protocol.utils.proxy.HttpResponseUtil;
import com.sankuai.titans.protocol.utils.proxy.WebResponseMimeAndHeader;

import java.util.Map;

/**
 * 只处理PDF预览页内特定域名下的.pdf文件
 */
public class PDFViewerManager {
    private static final String MAIN_FRAME_PDF =
            "https://static.cdn.example/bs/mbs-pages/master/pdf-viewer.html";
    private static final String URL_PORTM =
            "https://portal.example";
    private static final String END_PDF = ".pdf";
    /**
     * This is one flag on the singleton, shared by all callers, and the latest main-frame request
     * sets it.
     */
    private boolean isPreviewer = false;

    private PDFViewerManager() {
    }

    public static class Singleton {
        public static final PDFViewerManager INSTANCE = new PDFViewerManager();

        private Singleton() {
        }
    }

    public static PDFViewerManager getInstance() {
        return Singleton.INSTANCE;
    }

    public WebResourceResponse onWebShouldInterceptRequest(WebResourceRequest webResourceRequest) {
        if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            String urlString = url.toString();
            if (webResourceRequest.isForMainFrame()) {
                isPreviewer = !TextUtils.isEmpty(urlString) && urlString.startsWith(MAIN_FRAME_PDF);
            } else {
                // endsWith checks the whole string including the query, so a request whose query
                // ends in url=…/a.pdf passes.
                if (isPreviewer && !TextUtils.isEmpty(urlString) && isPortalUrl(url) && urlString.endsWith(END_PDF)) {
                    String pdfUrl = url.getQueryParameter("url");
                    if (!TextUtils.isEmpty(pdfUrl) && isHttpUrl(pdfUrl)) {
                        RawResponse response = null;
                        try {
                            // On an exception, response stays null and is still passed to the
                            // success check below.
                            response = HttpResponseUtil.executeHttp(null, pdfUrl, "GET", null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (HttpResponseUtil.isResponseSuccessful(response)) {
                            WebResponseMimeAndHeader webResponseMimeAndHeader = HttpResponseUtil.buildWebResponseMimeAndHeader(response);
                            Map<String, String> headersMap = webResponseMimeAndHeader.getHeadersMap();
                            // Lets the viewer page, served from another origin, read the body from
                            // script.
                            headersMap.put("Access-Control-Allow-Origin", "*");
                            try {
                                // The charset is fixed to UTF-8, while status, reason and headers
                                // come from the fetched response.
                                return new WebResourceResponse(webResponseMimeAndHeader.getMime(), "UTF-8", response.code(), response.reason(), headersMap, response.body().source());
                            } catch (Exception e) {
                                return null;
                            }
                        }
                    }
                }
            }
        }

        // Null leaves the WebView to load the request itself.
        return null;
    }

    private static boolean isPortalUrl(Uri url) {
        Uri portal = Uri.parse(URL_PORTM);
        String host = url.getHost();
        // getPort() is -1 when no port is written, so an explicit default port such as 443 does
        // not match.
        return TextUtils.equals(portal.getScheme(), url.getScheme())
                && host != null && host.equalsIgnoreCase(portal.getHost())
                && url.getPort() == portal.getPort();
    }

    private static boolean isHttpUrl(String value) {
        // Only http and https pass, so url values with other schemes are never fetched.
        String scheme = Uri.parse(value).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

}
