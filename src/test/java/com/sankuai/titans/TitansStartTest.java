package com.sankuai.titans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's web adapter joins the container at start-up: its services, plugins (less those the
 * config switches off), download white list, and the top plugin's stop on other apps' content URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class TitansStartTest {

    @Test
    public void appAdapterJoinsTheContainerAtStart() {
        ITitansAppAdaptor adaptor = Titans.getAppAdaptor();
        assertTrue(adaptor instanceof AlveVexAppAdapter);
        assertSame(adaptor.getServiceManager(), ServiceManagerUtil.getServiceManager());

        Config config = ConfigManager.getConfig();
        assertEquals(List.of("titansConfigPlugin", "baseTopPlugin", "jsInjectPlugin", "localIdPlugin"),
                names(adaptor.getAppTitansPlugin().getTopPlugins()));
        config.plugin.getBlackList().add("jsInjectPlugin");
        config.deploy.white.add(".shop.example");
        try {
            assertEquals(List.of("titansConfigPlugin", "baseTopPlugin", "localIdPlugin"),
                    names(adaptor.getAppTitansPlugin().getTopPlugins()));
            assertTrue(adaptor.canWebViewDownload("https://Files.Shop.example/a.pdf"));
            assertTrue(adaptor.canWebViewDownload("https://shop.example/a.pdf"));
            assertFalse(adaptor.canWebViewDownload("https://badshop.example/a.pdf"));
            assertFalse(adaptor.canWebViewDownload("data:text/plain,a"));
        } finally {
            config.plugin.getBlackList().clear();
            config.deploy.white.clear();
        }
    }

    @Test
    public void pageCannotOpenAnotherAppsContent() {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("alvevex://www.shop.example/web"));
        WebView webView = Robolectric.buildActivity(AlveVexKnbActivity.class, open).setup().get().getWebView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        ProviderInfo ownFiles = new ProviderInfo();
        ownFiles.authority = webView.getContext().getPackageName() + ".files";
        ownFiles.packageName = webView.getContext().getPackageName();
        ownFiles.name = "FilesProvider";
        shadowOf(webView.getContext().getPackageManager()).addOrUpdateProvider(ownFiles);

        assertTrue(client.shouldOverrideUrlLoading(webView, request("content://other.app.files/secret.txt")));
        assertFalse(client.shouldOverrideUrlLoading(webView, request("content://" + ownFiles.authority + "/a.txt")));
        assertFalse(client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1/next.html")));
    }

    private static List<String> names(List<ITitansPlugin> plugins) {
        List<String> names = new ArrayList<>();
        for (ITitansPlugin plugin : plugins) {
            names.add(plugin.getClass().getAnnotation(TitansPlugin.class).name());
        }
        return names;
    }

    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
