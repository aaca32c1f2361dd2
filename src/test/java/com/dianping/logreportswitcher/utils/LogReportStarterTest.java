package com.dianping.logreportswitcher.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dianping.networklog.LoganListenerAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.GZIPOutputStream;

/** Reporting starts by fetching the switch config from logreport.server; a report it turns off is off. */
@RunWith(RobolectricTestRunner.class)
public class LogReportStarterTest {

    @After
    public void stopKoin() {
        // The app's start brought up Koin; it is stopped so the next test can start it again.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        System.clearProperty("logreport.server");
        DistributionInfo.clear();
    }

    @Test
    public void switchConfigIsFetchedAndApplied() throws Exception {
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        // Closing the gzip stream writes its trailer before the size is used below.
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write("{\"hertz\":[],\"nettrace\":\"0\"}".getBytes("UTF-8"));
        }
        // Port 0 lets the system choose a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/broker-service/api/config", exchange -> {
            // The response length is the compressed size.
            exchange.sendResponseHeaders(200, gz.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(gz.toByteArray());
            }
        });
        server.start();
        try {
            System.setProperty("logreport.server", "http://127.0.0.1:" + server.getAddress().getPort());
            // Before the start, the nettrace switch reads true.
            assertTrue(com.dianping.logreportswitcher.LogReportSwitch.a.i("nettrace"));
            LogReportStarter.startReporting(new LoganListenerAdapter());
            // The fetch runs in the background, so this polls for up to 5 seconds (100 times 50
            // ms).
            for (int i = 0; i < 100 && com.dianping.logreportswitcher.LogReportSwitch.a.i("nettrace"); i++) Thread.sleep(50);
            assertFalse(com.dianping.logreportswitcher.LogReportSwitch.a.i("nettrace"));
        } finally {
            server.stop(0);
        }
    }
}
