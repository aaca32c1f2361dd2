package com.sankuai.titans.base;

import android.app.Application;
import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sankuai.alvevex.knb.TitansConfig;
import com.sankuai.meituan.android.knb.multiprocess.PublishReceiverManager;
import com.sankuai.titans.protocol.adaptor.IAppTitansInfo;
import com.sankuai.titans.protocol.adaptor.IAppTitansPlugin;
import com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor;
import com.sankuai.titans.protocol.context.ITitansContext;
import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.IWebPageLifeCycle;
import com.sankuai.titans.protocol.lifecycle.WebOverrideUrlLoadingParam;
import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.utils.ServiceManagerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The web container's start-up, run once from the application: it takes the app's adapter, makes
 * its services the container's, tells its plugins the container is ready, and lets publishes from
 * the app's other page processes reach this one.
 */
public class Titans {
    private static volatile ITitansAppAdaptor sAppAdaptor;

    /**
     * Call once before any page loads. Until then getAppAdaptor returns null and plugins() is
     * empty.
     */
    public static void init(Application application, TitansConfig config) {
        final ITitansAppAdaptor adaptor = config.getAppAdaptor();
        // Set before plugins are told, since plugins() reads it.
        sAppAdaptor = adaptor;
        // Set before onTitansReady, so plugins can already reach the services.
        ServiceManagerUtil.setTitansService(adaptor.getServiceManager());
        ITitansContext context = new ITitansContext() {
            @Override
            public IAppTitansInfo getAppInfo() {
                // Asked of the adaptor on each call, not copied now.
                return adaptor.getAppInfo();
            }

            @Override
            public IServiceManager getServiceManager() {
                return adaptor.getServiceManager();
            }
        };
        for (ITitansPlugin plugin : plugins()) {
            plugin.onTitansReady(context);
        }
        // Last, after every plugin is ready.
        PublishReceiverManager.registerReceiver(application);
    }

    public static ITitansAppAdaptor getAppAdaptor() {
        return sAppAdaptor;
    }

    /** Asks each plugin's page events in turn; true once one has handled the navigation. */
    public static boolean overrideUrlLoading(WebView view, String url) {
        WebOverrideUrlLoadingParam param = new WebOverrideUrlLoadingParam(new HashMap<String, String>(), new HashSet<String>());
        param.setUrl(url);
        ITitansWebPageContext page = pageContext(view);
        // In plugins() order, the first plugin returning true wins and later ones are not asked.
        for (ITitansPlugin plugin : plugins()) {
            IWebPageLifeCycle lifeCycle = plugin.getWebPageLifeCycle();
            if (lifeCycle != null && lifeCycle.onWebOverrideUrlLoading(page, param)) {
                return true;
            }
        }
        return false;
    }

    /** The first plugin's answer to a page's request, or null when none answers it. */
    public static WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        ITitansWebPageContext page = pageContext(view);
        for (ITitansPlugin plugin : plugins()) {
            IWebPageLifeCycle lifeCycle = plugin.getWebPageLifeCycle();
            // A plugin without page events is skipped.
            WebResourceResponse response = lifeCycle == null ? null : lifeCycle.onWebShouldInterceptRequest(page, request);
            if (response != null) {
                return response;
            }
        }
        return null;
    }

    /**
     * Reads the view's context and url on each call, not at creation.
     */
    private static ITitansWebPageContext pageContext(final WebView view) {
        return new ITitansWebPageContext() {
            @Override
            public Context getContext() {
                return view.getContext();
            }

            @Override
            public String getUrl() {
                return view.getUrl();
            }
        };
    }

    /** The adapter's plugins not switched off by the config: top ones first, business, then tail. */
    public static List<ITitansPlugin> plugins() {
        // A new list each call, so callers may change it freely.
        List<ITitansPlugin> plugins = new ArrayList<>();
        if (sAppAdaptor == null) {
            return plugins;
        }
        IAppTitansPlugin appPlugins = sAppAdaptor.getAppTitansPlugin();
        // Top and tail lists must not be null, as addAll would throw; only the business map may
        // be.
        plugins.addAll(appPlugins.getTopPlugins());
        Map<String, ITitansPlugin> business = appPlugins.getBusinessPlugins();
        if (business != null) {
            // Business plugins come in the map's own iteration order.
            plugins.addAll(business.values());
        }
        plugins.addAll(appPlugins.getTailPlugins());
        return plugins;
    }
}
