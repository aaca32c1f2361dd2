package com.sankuai.titans.protocol.adaptor;

import android.content.Context;

import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.webcompat.IWebView;
import com.sankuai.titans.protocol.webcompat.elements.DynamicTitleBarEntity;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBar;

/**
 * What the app hands the web container at start-up: its info, plugins, services, web view and
 * title bar.
 */
public interface ITitansAppAdaptor {
    /**
     * A new web view for the page opened by the given scheme URI.
     */
    IWebView getIWebView(Context context, String fromSchemeUri);

    ITitleBar getTitleBar(Context context);

    DynamicTitleBarEntity getDynamicTitleBar();

    /**
     * Whether the page at url may download files.
     */
    boolean canWebViewDownload(String url);

    IServiceManager getServiceManager();

    IAppTitansPlugin getAppTitansPlugin();

    IAppTitansInfo getAppInfo();

    /**
     * Registers the listener that is told when the app's cookies change.
     */
    void onCookieChange(CookieChangeListener listener);
}
