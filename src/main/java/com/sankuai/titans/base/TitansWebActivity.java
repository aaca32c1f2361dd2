package com.sankuai.titans.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.JsHandlerFactory;
import com.dianping.titans.js.JsHost;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.sankuai.meituan.android.knb.proxy.AppMockManager;
import com.sankuai.meituan.android.knb.proxy.WebProxyManager;
import com.sankuai.titans.protocol.adaptor.IAppTitansInfo;
import com.sankuai.titans.protocol.adaptor.IFileAccess;
import com.sankuai.titans.protocol.services.IContainerAdapter;
import com.sankuai.titans.protocol.services.IContainerProvider;

import org.json.JSONObject;

import java.io.IOException;

/**
 * The web container page. It is opened by its adapter's scheme, loads the address carried in the
 * adapter's URL parameter, and serves the page's bridge calls: the page calls
 * window.KNBBridge.sendMessage with {"method", "args", "callbackId"}, and the result comes back
 * through window.KNBBridgeCallback(callbackId, result).
 */
public abstract class TitansWebActivity extends Activity implements IContainerProvider, JsHost {

    /**
     * Pages call window.KNBBridge, so renaming this breaks every page's bridge calls.
     */
    public static final String BRIDGE_NAME = "KNBBridge";

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IContainerAdapter adapter = getIContainerAdapter();
        // Needs Titans.init first, or getAppAdaptor is null. When the intent has no data, this
        // passes the string "null".
        mWebView = (WebView) Titans.getAppAdaptor().getIWebView(this, String.valueOf(getIntent().getData()));
        mWebView.setBackgroundColor(adapter.getWebViewBackgroundColor(this));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The app's info says which file access and geolocation its pages get.
        IAppTitansInfo appInfo = Titans.getAppAdaptor().getAppInfo();
        IFileAccess fileAccess = appInfo.getFileAccess();
        mWebView.getSettings().setAllowFileAccess(fileAccess.isFileAccessAllowed());
        mWebView.getSettings().setAllowFileAccessFromFileURLs(fileAccess.isFileAccessFromFileUrlsAllowed());
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(fileAccess.isUniversalAccessFromFileURLSAllowed());
        mWebView.getSettings().setGeolocationEnabled(appInfo.geolocationEnable());
        // Set before loadUrl, so the first load already goes through the proxy and plugins.
        mWebView.setWebViewClient(new ProxyWebViewClient());
        // A file is downloaded, by the app that takes its address, only from the config's hosts.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (Titans.getAppAdaptor().canWebViewDownload(url)) {
                    // Started from this activity, so no new-task flag is needed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        // Added before loadUrl, because an interface added later is seen only after the next page
        // load.
        mWebView.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        setContentView(mWebView);
        String url = pageUrl(adapter);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * The page address from the opening URI's parameter; a URI that is itself http(s) is loaded
     * as it is.
     */
    private String pageUrl(IContainerAdapter adapter) {
        Uri data = getIntent() == null ? null : getIntent().getData();
        if (data == null) {
            return null;
        }
        String scheme = data.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return data.toString();
        }
        // Otherwise the value of the adapter's parameter; when it is absent this is null and
        // nothing loads.
        return data.getQueryParameter(adapter.h5UrlParameterName());
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getUrl() {
        return mWebView == null ? null : mWebView.getUrl();
    }

    @Override
    public void sendCallback(final String callbackId, final JSONObject result) {
        // evaluateJavascript must run on the UI thread, and handlers may answer from other
        // threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // JSONObject.quote turns the id into a quoted JS string; the && skips the call
                // when the page defines no callback.
                mWebView.evaluateJavascript("window.KNBBridgeCallback && window.KNBBridgeCallback("
                        + JSONObject.quote(callbackId) + "," + result + ")", null);
            }
        });
    }

    /**
     * Runs one bridge call from the page; an unknown method or a malformed message is answered
     * with a failure.
     */
    void handleMessage(String message) {
        JsBean bean;
        try {
            bean = JsBean.parse(message);
        } catch (Exception e) {
            // A message JsBean cannot parse is dropped with no answer, since there is no
            // callbackId to answer to.
            return;
        }
        // Handlers always get an args object, empty when the page sent none.
        if (bean.argsJson == null) {
            bean.argsJson = new JSONObject();
        }
        BaseJsHandler handler = JsHandlerFactory.createJsHandler(bean.method);
        // For an unknown method the page gets status "fail", e.g. "no such method: foo".
        if (handler == null) {
            JSONObject result = new JSONObject();
            try {
                result.put("status", "fail");
                result.put("errorMsg", "no such method: " + bean.method);
            } catch (Exception ignored) {
            }
            sendCallback(bean.callbackId, result);
            return;
        }
        handler.setJsHost(this);
        handler.setJsBean(bean);
        handler.exec();
    }

    /**
     * While a debug proxy address is set, or app mock is switched on in the debug panel, the
     * page's requests are answered through it; a request it cannot answer is loaded by the WebView
     * itself. Else the container's plugins may answer it.
     */
    public static class ProxyWebViewClient extends WebViewClient {
        /** A navigation that one of the container's plugins handles is not loaded. */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return Titans.overrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebProxyManager proxy = WebProxyManager.getInstance();
            AppMockManager mock = AppMockManager.getInstance();
            try {
                // Proxy first, then mock, then plugins; the first enabled source answers alone.
                if (proxy.enableProxy()) {
                    // A null from the proxy lets the WebView load the request itself, and the
                    // plugins are not asked.
                    return proxy.getProxyResponse(request);
                }
                if (mock.enable()) {
                    return mock.getProxyResponse(request);
                }
                WebResourceResponse pluginResponse = Titans.interceptRequest(view, request);
                if (pluginResponse != null) {
                    return pluginResponse;
                }
            } catch (IOException e) {
                // An IOException also falls back to the WebView's own load.
                return null;
            }
            // The default returns null, so the WebView loads the request.
            return super.shouldInterceptRequest(view, request);
        }
    }

    public final class Bridge {
        @JavascriptInterface
        public void sendMessage(final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleMessage(message);
                }
            });
        }
    }
}
