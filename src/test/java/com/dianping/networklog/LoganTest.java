package com.dianping.networklog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meituan.android.common.metricx.MetricxSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import collector.MonitorCollector;

/** Log entries land in the day's file, those written before init included, and the day's file is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class LoganTest {

    /** Koin is started by each test's MainApplication, so each test stops it. */
    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void writesTheDayFileAndUploadsIt() throws Exception {
        // Written before init, this entry must still come ahead of the later one in the day's
        // file.
        Logan.w("written before init", 3);
        Context context = RuntimeEnvironment.getApplication();
        Logan.init(context, 10, 1, "1.0", null);
        Logan.w("NetworkChange, is Connected ? true", 11, new String[]{"net"});
        // The day's file for the current time.
        File file = Logan.logFile(System.currentTimeMillis());
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.indexOf("written before init") < text.indexOf("is Connected"));
        assertTrue(text.contains("\"tags\":[\"net\"]"));

        try (MonitorCollector collector = new MonitorCollector()) {
            // Points the upload at the collector; cleared in finally so later tests do not inherit
            // it.
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            LogUploadParams params = new LogUploadParams();
            params.date = file.getName();
            params.filePath = file.getPath();
            params.uploadKey = "upload-1";
            params.uploadType = 1;
            // A one-element array lets the listener lambda hand the status out.
            int[] status = new int[1];
            LogUploadTask task = new LogUploadTask(params);
            task.listener = (uuid, netStatus) -> status[0] = netStatus;
            task.run();
            // Waits up to 2 seconds for the upload to arrive.
            MonitorCollector.Received upload = collector.await("/logan/upload", 2000);
            assertTrue(upload.body.startsWith(text)); // the app's own threads may log on meanwhile
            // The upload key travels in the query, not the body.
            assertTrue(upload.query.contains("uploadKey=upload-1"));
            assertEquals(-103, status[0]);
        } finally {
            System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
        }
    }
}
