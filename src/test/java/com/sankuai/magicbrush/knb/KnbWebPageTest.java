package com.sankuai.magicbrush.knb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.sankuai.titans.base.TitansWebActivity;
import com.sankuai.titans.protocol.utils.PublishCenter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A page served on this machine opens in the web container through the app's scheme, and its
 * bridge calls run the container's handlers and answer the page.
 */
@RunWith(RobolectricTestRunner.class)
public class KnbWebPageTest {
    /**
     * A field, so tearDown stops the server even when the test fails midway.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void pageOpensByScheme_andItsPublishCallIsAnswered() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the page URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // callbackId "7" is what the success answer is matched by further down.
        String publishCall = "{\"method\":\"publish\",\"args\":{\"action\":\"shop.refresh\",\"data\":\"1\"},\"callbackId\":\"7\"}";
        byte[] page = ("<html><body><script>KNBBridge.sendMessage('" + publishCall + "')</script></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/page.html", exchange -> {
            // The length is in bytes, which can differ from the string's length in chars.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        String pageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html";

        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(Intent.ACTION_VIEW,
                Uri.parse("alvevex://www.shop.example/web?url=" + Uri.encode(pageUrl)));
        // The app's scheme must resolve to the container activity through the manifest.
        assertEquals(AlveVexKnbActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        AlveVexKnbActivity activity = Robolectric.buildActivity(AlveVexKnbActivity.class, open).setup().get();
        WebView webView = activity.getWebView();
        // The container loads the url parameter decoded, exactly as served.
        assertEquals(pageUrl, shadowOf(webView).getLastLoadedUrl());

        List<String> published = new ArrayList<>();
        // Registered before the call, so the publish is captured.
        PublishCenter.getInstance().registerCallback((action, data) -> published.add(action));
        TitansWebActivity.Bridge bridge =
                (TitansWebActivity.Bridge) shadowOf(webView).getJavascriptInterface(TitansWebActivity.BRIDGE_NAME);
        // Robolectric's WebView runs no script: the test makes the call the page's script makes.
        bridge.sendMessage(publishCall);
        // Runs the work the handler posted before its results are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("shop.refresh"), published);
        // A publish also goes out as a broadcast, with its action and a "data" extra.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("shop.refresh", sent.getAction());
        assertEquals("1", sent.getStringExtra("data"));
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"7\"") && answer.contains("\"status\":\"success\""));

        bridge.sendMessage("{\"method\":\"getDeviceInfo\",\"callbackId\":\"9\"}");
        // A single idle is not enough for this answer. This polls up to 100 × 20 ms = 2 s, idling
        // each round, until callback 9 is answered.
        for (int i = 0; i < 100 && !shadowOf(webView).getLastEvaluatedJavascript().contains("\"9\""); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"os\":\"Android\"") && answer.contains("\"status\":\"success\""));

        bridge.sendMessage("{\"method\":\"getClipboard\",\"callbackId\":\"10\"}");
        shadowOf(Looper.getMainLooper()).idle();
        answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"10\"") && answer.contains("\"status\":\"success\""));
        bridge.sendMessage("{\"method\":\"playMedia\",\"callbackId\":\"11\"}");
        shadowOf(Looper.getMainLooper()).idle();
        answer = shadowOf(webView).getLastEvaluatedJavascript();
        // playMedia answers with the error text checked here, under its callbackId.
        assertTrue(answer, answer.contains("\"11\"") && answer.contains("no performer 3"));

        bridge.sendMessage("{\"method\":\"noSuchMethod\",\"callbackId\":\"8\"}");
        shadowOf(Looper.getMainLooper()).idle();
        answer = shadowOf(webView).getLastEvaluatedJavascript();
        // An unknown method is still answered, as a fail under its callbackId.
        assertTrue(answer, answer.contains("\"8\"") && answer.contains("\"status\":\"fail\""));
    }
}
