/*
 * Static proxy switch: once setProxyUrl holds a non-empty address, enableProxy returns true, and
 * getUrl builds the fetched address from that proxy URL, "?proxy=" and the URL-encoded original.
 */
package com.sankuai.meituan.android.knb.proxy;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;

import androidx.compose.foundation.text.selection.y;

import java.net.URLEncoder;

public class WebProxyManager extends AbsProxyManager {

    // 默认代理地址格式化
    private static final String DEFAULT_URL_FORMATTER = "%s?proxy=%s";

    // 代理服务器地址
    private String mProxyUrl;

    public static class SingletonHolder {
        private static final WebProxyManager INSTANCE = new WebProxyManager();

        private SingletonHolder() {
        }
    }

    private WebProxyManager() {
    }

    public static WebProxyManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setProxyUrl(String proxyUrl) {
        mProxyUrl = proxyUrl;
    }

    public boolean enableProxy() {
        return !TextUtils.isEmpty(mProxyUrl);
    }

    @Override
    public String getUrl(WebResourceRequest request) {
        String url = request.getUrl().toString();
        return y.h(mProxyUrl, "?proxy=",
                URLEncoder.encode(url));
    }

}
