package com.meituan.android.common.kitefly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.meituan.android.common.metricx.MetricxSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedList;

import collector.MonitorCollector;

/**
 * A message Babel logs after start-up is stored and then uploaded by the non-real-time consumer;
 * stored logs go up oldest first; a batch the collector did not take goes back to the store.
 */
@RunWith(RobolectricTestRunner.class)
public class NrtUploadTest {

    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void aLoggedMessageIsStoredThenUploaded() throws Exception {
        RuntimeEnvironment.getApplication();
        try (MonitorCollector collector = new MonitorCollector()) {
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            com.meituan.android.common.babel.Babel.logMessage(new Log.Builder("batched").tag("nrtMessage").build());
            // The message is stored first, so the upload may come later. Hence the 8 s wait.
            assertNotNull(collector.await("/babel", "nrtMessage", 8000));
        } finally {
            System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
        }
    }

    @Test
    public void storedLogsUploadAndAFailedBatchIsKept() throws Exception {
        LogDatabase store = new LogDatabase(RuntimeEnvironment.getApplication(), "kitefly.db");
        store.insert(new LinkedList<>(Arrays.asList(new Log.Builder("a").tag("first").build(),
                new Log.Builder("b").tag("second").build())));
        NrtExecutor pool = new NrtExecutor("nrt");
        // query takes the rows out of the store, leaving it empty.
        LinkedList<JSONObject> batch = store.query();
        assertEquals(0, store.count());
        // No collector is set yet, so this upload fails and the batch goes back to the store,
        // bringing the count back to 2.
        pool.submitBatch(batch, new ReportCounter(3, null));
        assertEquals(2, store.count());
        try (MonitorCollector collector = new MonitorCollector()) {
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            // Stored rows go up in insertion order, so "first" is at index 0.
            pool.submitBatch(store.query(), new ReportCounter(3, null));
            JSONArray events = new JSONArray(collector.await("/babel", 3000).body);
            assertEquals("first", events.getJSONObject(0).getString("tag"));
            assertEquals("second", events.getJSONObject(1).getString("tag"));
            // A taken batch leaves nothing in the store.
            assertEquals(0, store.count());
        } finally {
            System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
        }
    }
}
