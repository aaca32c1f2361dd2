package com.sankuai.titans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sankuai.magicbrush.knb.AlveVexAppAdapter;
import com.sankuai.magicbrush.knb.AlveVexKnbActivity;
import com.sankuai.titans.base.Titans;
import com.sankuai.titans.config.Config;
import com.sankuai.titans.config.ConfigManager;
import com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;
import com.sankuai.titans.protocol.utils.ServiceManagerUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's web adapter joins the container at start-up: its services, plugins (less those the
 * config switches off), download white list, page settings, the top plugin's stop on other apps'
 * content URLs and its fetch of the PDF preview page's files, the tail plugin's hand-off of
 * white-listed schemes.
 */
@RunWith(RobolectricTestRunner.class)
public class TitansStartTest {

    @Test
    public void appAdapterJoinsTheContainerAtStart() {
        // The adapter is in place once the app has started, and it shares the one global service
        // manager.
        ITitansAppAdaptor adaptor = Titans.getAppAdaptor();
        assertTrue(adaptor instanceof AlveVexAppAdapter);
        assertSame(adaptor.getServiceManager(), ServiceManagerUtil.getServiceManager());

        Config config = ConfigManager.getConfig();
        // Names come from each plugin's @TitansPlugin annotation, and the order is the list's
        // order.
        assertEquals(List.of("titansConfigPlugin", "baseTopPlugin", "jsInjectPlugin", "localIdPlugin"),
                names(adaptor.getAppTitansPlugin().getTopPlugins()));
        // These edits are to the shared config, so finally undoes them for the other tests.
        config.plugin.getBlackList().add("jsInjectPlugin");
        config.deploy.white.add(".shop.example");
        try {
            // The list is rebuilt on each call: the blacklisted plugin drops out and the rest keep
            // their order.
            assertEquals(List.of("titansConfigPlugin", "baseTopPlugin", "localIdPlugin"),
                    names(adaptor.getAppTitansPlugin().getTopPlugins()));
            // ".shop.example" matches any letter case, subdomains and the bare domain. It does not
            // match "badshop.example", which lacks the dot boundary, and non-HTTP URLs such as
            // data: are refused.
            assertTrue(adaptor.canWebViewDownload("https://Files.Shop.example/a.pdf"));
            assertTrue(adaptor.canWebViewDownload("https://shop.example/a.pdf"));
            assertFalse(adaptor.canWebViewDownload("https://badshop.example/a.pdf"));
            assertFalse(adaptor.canWebViewDownload("data:text/plain,a"));

            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("alvevex://www.shop.example/web"));
            WebView webView = Robolectric.buildActivity(AlveVexKnbActivity.class, open).setup().get().getWebView();
            // A refused download starts nothing. An allowed one starts an activity whose data is
            // the download URL.
            shadowOf(webView).getDownloadListener().onDownloadStart("https://badshop.example/a.pdf", "", "", "", 1);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            shadowOf(webView).getDownloadListener().onDownloadStart("https://shop.example/a.pdf", "", "", "", 1);
            assertEquals("https://shop.example/a.pdf",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        } finally {
            config.plugin.getBlackList().clear();
            config.deploy.white.clear();
        }
    }

    @Test
    public void pageLinksAndSettingsFollowTheAppsRules() {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("alvevex://www.shop.example/web"));
        WebView webView = Robolectric.buildActivity(AlveVexKnbActivity.class, open).setup().get().getWebView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A provider in the app's own package, so that its authority counts as the app's own.
        ProviderInfo ownFiles = new ProviderInfo();
        ownFiles.authority = webView.getContext().getPackageName() + ".files";
        ownFiles.packageName = webView.getContext().getPackageName();
        ownFiles.name = "FilesProvider";
        shadowOf(webView.getContext().getPackageManager()).addOrUpdateProvider(ownFiles);

        // A content URL of another app's authority is stopped, while the app's own authority and
        // plain HTTP load in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("content://other.app.files/secret.txt")));
        assertFalse(client.shouldOverrideUrlLoading(webView, request("content://" + ownFiles.authority + "/a.txt")));
        assertFalse(client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1/next.html")));

        // tel: is handled outside the page, as a VIEW intent carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:10086")));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        assertFalse(client.shouldOverrideUrlLoading(webView, request("ftp://127.0.0.1/a")));
        assertFalse(webView.getSettings().getAllowFileAccess());
    }

    @Test
    public void pdfPreviewPageGetsItsFileFromThisMachine() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] pdf = "%PDF-1.4 test".getBytes(StandardCharsets.UTF_8);
        server.createContext("/a.pdf", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(200, pdf.length);
            exchange.getResponseBody().write(pdf);
            exchange.close();
        });
        server.start();
        try {
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("alvevex://www.shop.example/web"));
            WebView webView = Robolectric.buildActivity(AlveVexKnbActivity.class, open).setup().get().getWebView();
            WebViewClient client = shadowOf(webView).getWebViewClient();
            // The portal URL carries the local PDF address in its url parameter. Uri.encode
            // escapes the ':' and '/' so it stays a single parameter.
            String file = "https://portal.example/file?url="
                    + Uri.encode("http://127.0.0.1:" + server.getAddress().getPort() + "/a.pdf");

            // The main frame is an ordinary page, so the file request is not intercepted and null
            // leaves it to the WebView.
            client.shouldInterceptRequest(webView, request("https://shop.example/page.html", true));
            assertNull(client.shouldInterceptRequest(webView, request(file, false)));

            // Once the main frame is the PDF viewer page, the same request is fetched by the
            // client itself.
            client.shouldInterceptRequest(webView,
                    request("https://static.cdn.example/bs/mbs-pages/master/pdf-viewer.html?f=1", true));
            WebResourceResponse response = client.shouldInterceptRequest(webView, request(file, false));
            assertEquals("application/pdf", response.getMimeType());
            // The wildcard origin lets the viewer page read the file from another origin.
            assertEquals("*", response.getResponseHeaders().get("Access-Control-Allow-Origin"));
            assertArrayEquals(pdf, response.getData().readAllBytes());
        } finally {
            server.stop(0);
        }
    }

    private static List<String> names(List<ITitansPlugin> plugins) {
        List<String> names = new ArrayList<>();
        for (ITitansPlugin plugin : plugins) {
            names.add(plugin.getClass().getAnnotation(TitansPlugin.class).name());
        }
        return names;
    }

    private static WebResourceRequest request(String url) {
        return request(url, true);
    }

    /**
     * Only the URL and the main-frame flag vary. The one-argument form is always a main-frame
     * request.
     */
    private static WebResourceRequest request(final String url, final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
