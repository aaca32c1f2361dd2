package com.sankuai.meituan.switchtestenv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Switching to a test environment: the env list comes from the env server, turning an env on
 * stores it and the forward rules of its module URLs, and in its URL list a tapped production
 * URL becomes the module's effective one, saved when the screen is left.
 */
@RunWith(RobolectricTestRunner.class)
public class TestEnvSwitchTest {
    /**
     * One module whose effective URL is its dev HTTP URL. Its prod URLs are what the test picks
     * later.
     */
    private static final String URLS = "{\"data\":[{\"moduleId\":1,\"moduleName\":\"api\",\"envName\":\"dev\","
            + "\"envHttpUrl\":\"http://api.dev.test\",\"envHttpsUrl\":\"https://api.dev.test\",\"prodName\":\"prod\","
            + "\"prodHttpUrl\":\"http://api.app.example\",\"prodHttpsUrl\":\"https://api.app.example\","
            + "\"effectUrl\":\"http://api.dev.test\"}]}";

    @Test
    public void switchesEnvAndEditsItsUrls() throws Exception {
        // Port 0 takes any free port, bound to loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A path ending in /list gets the env list (dev, id 7). A query of exactly "envId=7"
            // gets the module URLs. Anything else gets "{}".
            String body = exchange.getRequestURI().getPath().endsWith("/list")
                    ? "{\"data\":{\"coreEnv\":[{\"envName\":\"dev\",\"id\":7}]}}"
                    : exchange.getRequestURI().getQuery().equals("envId=7") ? URLS : "{}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, not the string's char count.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The env server address for this run. It is cleared in finally so later tests don't
        // inherit it.
        System.setProperty("testenv.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            // The env list screen, as TestEnvListActivity shows it.
            ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
            // Before any switch no env name is stored, so it reads as "".
            assertEquals("", TestEnvManager.getEnvName(host.get()));
            EnvListFragment list = new EnvListFragment();
            host.get().getFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
            await(() -> TestEnvManager.envTree.size() == 1);
            ListView listView = list.getListView();
            // Without measure and layout the ListView creates no child rows, and getChildAt(0)
            // would be null.
            listView.measure(0, 0);
            listView.layout(0, 0, 480, 800);
            Switch envSwitch = listView.getChildAt(0).findViewById(ResourceIds.envswitch);
            envSwitch.performClick();
            // Its URLs are fetched, then its forward rules and the env itself are stored.
            await(() -> CIPStorageCenter.getDefaultStorageCenter(host.get()).getInteger("key_dev_one_key_switch_test_env_id", -1) == 7);
            assertEquals("dev", TestEnvManager.getEnvName(null));
            // The rule forwards the prod HTTP URL to the dev effective URL.
            assertTrue(hasRule("http://api.app.example", "http://api.dev.test"));

            // The item click only starts an intent. The URL list screen is built here from that
            // intent.
            listView.performItemClick(listView.getChildAt(0), 0, 0);
            Intent opened = shadowOf(host.get()).getNextStartedActivity();
            ActivityController<TestEnvUrlListActivity> urls =
                    Robolectric.buildActivity(TestEnvUrlListActivity.class, opened).setup();
            ListView urlList = urls.get().findViewById(ResourceIds.list);
            urlList.measure(0, 0);
            urlList.layout(0, 0, 480, 800);
            TextView prodHttps = urlList.getChildAt(0).findViewById(ResourceIds.prod_https_url);
            prodHttps.performClick();
            assertEquals("https://api.app.example",
                    ((TextView) urlList.getChildAt(0).findViewById(ResourceIds.editurl)).getText().toString());
            // The tapped URL is saved when the screen pauses, so the rule below is checked only
            // after pause.
            urls.pause();
            assertTrue(hasRule("http://api.app.example", "https://api.app.example"));
        } finally {
            server.stop(0);
            System.clearProperty("testenv.server");
        }
    }

    /**
     * Each entry of forwardRules is a String[] of {from, to}.
     */
    private static boolean hasRule(String from, String to) {
        for (Object rule : TestEnvManager.forwardRules) {
            String[] pair = (String[]) rule;
            if (pair[0].equals(from) && pair[1].equals(to)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Up to 100 rounds of 50 ms, about five seconds. Each round runs the main looper's pending
     * work, and the final assert fails the test rather than returning quietly.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.call());
    }
}
