package com.sankuai.titans.adapter.base.observers.top;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.sankuai.titans.protocol.context.ITitansContext;
import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.IWebPageLifeCycle;
import com.sankuai.titans.protocol.lifecycle.WebOverrideUrlLoadingParam;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;

/**
 * The first of the container's own plugins: it keeps pages from opening other apps' content URLs
 * while the content-scheme config forbids them, and fetches the PDF files the PDF preview page
 * shows.
 */
@TitansPlugin(name = "baseTopPlugin")
public class BaseTopPlugin implements ITitansPlugin {
    @Override
    public void onTitansReady(ITitansContext context) {
        // Runs from Titans.init, after the adapter's services are set.
        ContentSchemeManager.init();
    }

    @Override
    public IWebPageLifeCycle getWebPageLifeCycle() {
        return new IWebPageLifeCycle() {
            @Override
            public boolean onWebOverrideUrlLoading(ITitansWebPageContext context, WebOverrideUrlLoadingParam param) {
                // True stops the navigation, and plugins after this one are not asked.
                return ContentSchemeManager.forbiddenContentScheme(context.getContext(), param.getUrl());
            }

            @Override
            public WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, WebResourceRequest request) {
                // Null passes the request on to the next plugin, then to the WebView.
                return PDFViewerManager.getInstance().onWebShouldInterceptRequest(request);
            }
        };
    }
}
